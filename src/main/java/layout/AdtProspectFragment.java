/*
 * Fetches a team's prospects over HTTP and draws each one as rows built in code inside a list
 * container. onCreateView inflates the layout and starts a fresh ProspectsTask, whose background
 * step reads the whole reply into response. onPostExecute then splits the reply into lines and
 * pipe-separated fields on the main thread and adds a header row and a two-column detail row per
 * prospect. The status text picks the icon, a literal NULL or one fixed date shows as N/D, and the
 * plan text is reduced to a kit label. setTeamId must be called before the view is created, and
 * onDestroyView cancels the task.
 */
package layout;

import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import mx.valmevan.flashmanagerv2.R;

/**
 * State shared with the inner task: the team id for the URL, the task to cancel and the container
 * the rows go into.
 */
public class AdtProspectFragment extends Fragment {
    private String teamId;
    private List<String> prospects;
    private ProspectsTask prospectsTask;
    /**
     * Set in onCreateView before the task starts, so it is in place when onPostExecute adds rows
     * to it.
     */
    private LinearLayout prospectsList;
    /**
     * A public no-argument constructor is needed because the framework re-creates fragments
     * reflectively; the team id arrives later through setTeamId.
     */
    public AdtProspectFragment(){}
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_adt_prospect, container, false);
        prospectsList = (LinearLayout) view.findViewById(R.id.AdtProspectsDynamicList);
        prospects = new ArrayList<String>();
        // A new task per view, because an AsyncTask instance can be executed only once; each view
        // creation therefore sends its own request.
        prospectsTask = new ProspectsTask();
        prospectsTask.execute();
        return view;
    }
    @Override
    public void onDestroyView(){
        // The task builds its rows with getActivity(), so it must not finish after the view is
        // gone. A cancelled task calls onCancelled instead of onPostExecute.
        prospectsTask.cancel(true);
        super.onDestroyView();
    }
    /**
     * Must be set before the task's background step runs; a null id is concatenated into the query
     * string as the text null.
     */
    public void setTeamId(String idTeam){
        this.teamId = idTeam;
    }

    /**
     * Returns true only after the whole body is stored in response; on false, onPostExecute draws
     * nothing and response stays null.
     */
    private class ProspectsTask extends AsyncTask<Void,Void,Boolean>{
        /**
         * Messages go under the simple name ProspectsTask, while the reply dump at the end of the
         * background step uses the class's canonical name.
         */
        private final String logTag = ProspectsTask.class.getSimpleName();
        private FragmentManager fragmentManager = AdtProspectFragment.this.getFragmentManager();
        /**
         * Set on the background thread and read in onPostExecute on the main thread; AsyncTask
         * makes that write visible there.
         */
        private String response;
        @Override
        protected Boolean doInBackground(Void...params){
            StringBuilder sb = new StringBuilder();
            HttpURLConnection urlConnection = null;
            BufferedReader br = null;
            try{
                URL url = new URL("https://backend.example/ManagerBE/GetAdtProspects?tid="+teamId);
                Log.d(logTag,"https://backend.example/ManagerBE/GetAdtProspects?tid="+teamId);
                urlConnection = (HttpURLConnection)url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(true);
                // 120000 ms gives each blocking read of the reply a two-minute limit.
                urlConnection.setReadTimeout(120000);
                urlConnection.connect();
                // For an HTTP error status, getInputStream throws an IOException, so such a reply
                // returns false through the catch below.
                br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String line;
                // readLine drops line endings; the appended newline restores the separator that
                // onPostExecute splits on.
                while((line = br.readLine()) != null){
                    sb.append(line+"\n");
                }
                Log.d(ProspectsTask.class.getCanonicalName(),sb.toString());
                response = sb.toString();
                return true;
            }catch(MalformedURLException ex){
                Log.e(logTag,"Bad URL for the prospects",ex);
                return false;
            }catch(IOException ex){
                Log.e(logTag,"Fetching the prospects failed",ex);
                return false;
            }finally{
                if(br != null){
                    try{
                        br.close();
                    }catch(IOException ex){
                        // The response is already read or the fetch already failed.
                    }
                }
                if(urlConnection != null){
                    urlConnection.disconnect();
                }
            }
        }
        @Override
        protected void onPostExecute(Boolean result){
            if(result){
                // split drops trailing empty strings, so the final newline adds no element; an
                // inner blank line yields a single empty field and fails the count check.
                String[] prospectData = response.split("\n");
                for(String prospect : prospectData){
                    // The pipe is escaped because split takes a regex. The limit -1 keeps
                    // trailing empty fields, so a line ending in "||" keeps those fields.
                    String[] prospectInfo = prospect.split("\\|", -1);
                    // Fields read: 0 account, 1 customer id, 2 business name, 3 plan, 4 status, 5
                    // description, 6 sale date, 7 installation date. A line with fewer than eight
                    // fields, such as a blank line or an empty response, is skipped.
                    if(prospectInfo.length < 8){
                        continue;
                    }
                    // Header row: the status icon on the left, then a column with the name,
                    // account, customer id and plan.
                    LinearLayout prospectLayout = new LinearLayout(getActivity());
                    prospectLayout.setOrientation(LinearLayout.HORIZONTAL);
                    prospectLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    LinearLayout prospectStatusIcon = new LinearLayout(getActivity());
                    prospectStatusIcon.setOrientation(LinearLayout.VERTICAL);
                    prospectStatusIcon.setWeightSum(1);
                    prospectStatusIcon.setPadding(15,30,45,30);
                    ImageView ivProspectStatusIcon = new ImageView(getActivity());
                    // The trimmed status is compared without regard to case: three named statuses
                    // each choose their own image, and any other value, an empty one included,
                    // falls to pendiente.
                    if(prospectInfo[4].trim().toUpperCase().equalsIgnoreCase("SOLICITUD INGRESADA")){
                        ivProspectStatusIcon.setBackgroundResource(R.drawable.addprospect);
                    }else if(prospectInfo[4].trim().toUpperCase().equalsIgnoreCase("SOLICITUD RECHAZADA")){
                        ivProspectStatusIcon.setBackgroundResource(R.drawable.rejectedprospect);
                    }else if(prospectInfo[4].trim().toUpperCase().equalsIgnoreCase("INSTALACION AGENDADA")){
                        ivProspectStatusIcon.setBackgroundResource(R.drawable.agendada);
                    }else{
                        ivProspectStatusIcon.setBackgroundResource(R.drawable.pendiente);
                    }
                    ivProspectStatusIcon.setPadding(15,30,45,30);
                    prospectStatusIcon.addView(ivProspectStatusIcon);
                    prospectLayout.addView(prospectStatusIcon);
                    LinearLayout prospectInfoDetail = new LinearLayout(getActivity());
                    prospectInfoDetail.setOrientation(LinearLayout.VERTICAL);
                    prospectInfoDetail.setWeightSum(1);
                    prospectInfoDetail.setPadding(15,30,45,30);
                    TextView tvCustomerBusinessName = new TextView(getActivity());
                    // In this reply the business name is field 2, after the account and the
                    // customer id.
                    tvCustomerBusinessName.setText(prospectInfo[2].trim().toUpperCase());
                    tvCustomerBusinessName.setTextSize(16);
                    tvCustomerBusinessName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    tvCustomerBusinessName.setTypeface(null, Typeface.BOLD);
                    prospectInfoDetail.addView(tvCustomerBusinessName);
                    TextView tvCustomerAccountDescription = new TextView(getActivity());
                    tvCustomerAccountDescription.setText("Cuenta: "+prospectInfo[0].trim());
                    tvCustomerAccountDescription.setTextSize(16);
                    prospectInfoDetail.addView(tvCustomerAccountDescription);
                    TextView tvCustomerId = new TextView(getActivity());
                    // A customer id that reads NULL, in any case and ignoring surrounding spaces,
                    // shows as N/D; any other value, an empty one included, is shown trimmed.
                    if(prospectInfo[1].trim().toUpperCase().equalsIgnoreCase("NULL")){
                        tvCustomerId.setText("Id Cliente: N/D");
                    }else{
                        tvCustomerId.setText("Id Cliente: "+prospectInfo[1].trim());
                    }
                    tvCustomerId.setTextSize(16);
                    prospectInfoDetail.addView(tvCustomerId);
                    // The first match wins on the trimmed, upper-cased plan text. "DUAL IP" gives
                    // KIT IP because IP is tested first, "HIBRIDA" gives KIT DUAL, and a substring
                    // SS anywhere gives SMART SECURITY IMG once the earlier tests miss. Anything
                    // else gets the default label.
                    String planType = "";
                    if(prospectInfo[3].trim().toUpperCase().contains("IP")){
                        planType = "KIT IP";
                    }else if(prospectInfo[3].trim().toUpperCase().contains("DUAL") || prospectInfo[3].trim().toUpperCase().contains("HIBRI")){
                        planType = "KIT DUAL";
                    }else if(prospectInfo[3].trim().toUpperCase().contains("SOBRE")){
                        planType = "KIT SOBREPONER";
                    }else if(prospectInfo[3].trim().toUpperCase().contains("SS") || prospectInfo[3].trim().toUpperCase().contains("SMART SECURITY")){
                        planType = "SMART SECURITY IMG";
                    }else{
                        planType = "PLAN ADT";
                    }
                    TextView tvProspectPlanType = new TextView(getActivity());
                    tvProspectPlanType.setText("Plan Contratado: "+planType);
                    tvProspectPlanType.setTextSize(16);
                    prospectInfoDetail.addView(tvProspectPlanType);
                    prospectLayout.addView(prospectInfoDetail);
                    // Detail row with two vertical columns, each a stack of title, value, title,
                    // value and an invisible spacer.
                    LinearLayout prospectInfoRow1 = new LinearLayout(getActivity());
                    prospectInfoRow1.setOrientation(LinearLayout.HORIZONTAL);
                    prospectInfoRow1.setWeightSum(3);
                    LinearLayout sellDateDescription = new LinearLayout(getActivity());
                    sellDateDescription.setOrientation(LinearLayout.VERTICAL);
                    sellDateDescription.setWeightSum(3);
                    // Left column: the sale date from field 6, then the upper-cased status from
                    // field 4, then a spacer.
                    TextView sellDateTitle = new TextView(getActivity());
                    sellDateTitle.setText("Fecha de Venta");
                    sellDateTitle.setBackgroundColor(Color.parseColor("#5900b3"));
                    sellDateTitle.setGravity(Gravity.CENTER);
                    sellDateTitle.setTextColor(Color.parseColor("#ffffff"));
                    sellDateTitle.setPadding(5, 25, 55, 20);
                    sellDateTitle.setTypeface(null, Typeface.BOLD);
                    sellDateDescription.addView(sellDateTitle);
                    TextView sellDateDesc = new TextView(getActivity());
                    sellDateDesc.setText(prospectInfo[6].trim());
                    sellDateDesc.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    sellDateDesc.setGravity(Gravity.CENTER);
                    sellDateDesc.setTextColor(Color.parseColor("#000000"));
                    sellDateDesc.setPadding(5, 25, 55, 20);
                    sellDateDesc.setTypeface(null, Typeface.BOLD);
                    sellDateDescription.addView(sellDateDesc);
                    TextView accountStatusTitle = new TextView(getActivity());
                    accountStatusTitle.setText("Estado de Cuenta");
                    accountStatusTitle.setBackgroundColor(Color.parseColor("#5900b3"));
                    accountStatusTitle.setGravity(Gravity.CENTER);
                    accountStatusTitle.setTextColor(Color.parseColor("#ffffff"));
                    accountStatusTitle.setPadding(5, 25, 55, 20);
                    accountStatusTitle.setTypeface(null, Typeface.BOLD);
                    sellDateDescription.addView(accountStatusTitle);
                    TextView accountStatus = new TextView(getActivity());
                    accountStatus.setText(prospectInfo[4].trim().toUpperCase());
                    accountStatus.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    accountStatus.setGravity(Gravity.CENTER);
                    accountStatus.setTextColor(Color.parseColor("#000000"));
                    accountStatus.setPadding(5, 25, 55, 20);
                    accountStatus.setTypeface(null, Typeface.BOLD);
                    sellDateDescription.addView(accountStatus);
                    // White text on a white background repeats a title, so this cell takes about a
                    // title's height while staying invisible and keeps both columns the same
                    // height.
                    TextView emptyCell = new TextView(getActivity());
                    emptyCell.setText("Estado de Cuenta");
                    emptyCell.setBackgroundColor(Color.parseColor("#ffffff"));
                    emptyCell.setGravity(Gravity.CENTER);
                    emptyCell.setTextColor(Color.parseColor("#ffffff"));
                    emptyCell.setPadding(5, 25, 55, 20);
                    emptyCell.setTypeface(null, Typeface.BOLD);
                    sellDateDescription.addView(emptyCell);
                    prospectInfoRow1.addView(sellDateDescription);
                    // Right column: the installation date from field 7, then the description from
                    // field 5, then a spacer.
                    LinearLayout installationDateDescription = new LinearLayout(getActivity());
                    installationDateDescription.setOrientation(LinearLayout.VERTICAL);
                    installationDateDescription.setWeightSum(3);
                    TextView installationDate = new TextView(getActivity());
                    installationDate.setText("Fecha de Instalaci\u00f3n");
                    installationDate.setBackgroundColor(Color.parseColor("#5900b3"));
                    installationDate.setGravity(Gravity.CENTER);
                    installationDate.setTextColor(Color.parseColor("#ffffff"));
                    installationDate.setPadding(5, 25, 55, 20);
                    installationDate.setTypeface(null, Typeface.BOLD);
                    installationDateDescription.addView(installationDate);
                    TextView installationDateDesc = new TextView(getActivity());
                    // After trimming, field 7 shows N/D when it reads NULL in any case or contains
                    // the fixed date tested below; otherwise its trimmed text is shown.
                    if(prospectInfo[7].trim().toUpperCase().equalsIgnoreCase("NULL")){
                        installationDateDesc.setText("N/D");
                    }else if(prospectInfo[7].trim().toUpperCase().contains("1990-01-01")){
                        installationDateDesc.setText("N/D");
                    }else{
                        installationDateDesc.setText(prospectInfo[7].trim());
                    }
                    installationDateDesc.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    installationDateDesc.setGravity(Gravity.CENTER);
                    installationDateDesc.setTextColor(Color.parseColor("#000000"));
                    installationDateDesc.setPadding(5, 25, 55, 20);
                    installationDateDesc.setTypeface(null, Typeface.BOLD);
                    installationDateDescription.addView(installationDateDesc);
                    TextView description = new TextView(getActivity());
                    description.setText("Descripci\u00f3n");
                    description.setBackgroundColor(Color.parseColor("#5900b3"));
                    description.setGravity(Gravity.CENTER);
                    description.setTextColor(Color.parseColor("#ffffff"));
                    description.setPadding(5, 25, 55, 20);
                    description.setTypeface(null, Typeface.BOLD);
                    installationDateDescription.addView(description);
                    TextView detailedDescription = new TextView(getActivity());
                    detailedDescription.setText(prospectInfo[5].trim());
                    detailedDescription.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    detailedDescription.setGravity(Gravity.CENTER);
                    detailedDescription.setTextColor(Color.parseColor("#000000"));
                    detailedDescription.setPadding(5, 25, 55, 20);
                    detailedDescription.setTypeface(null, Typeface.BOLD);
                    installationDateDescription.addView(detailedDescription);
                    // Spacer repeating the installation title, invisible for the same reason as
                    // the one in the left column.
                    TextView emptySpace = new TextView(getActivity());
                    emptySpace.setText("Fecha de Instalaci\u00f3n");
                    emptySpace.setBackgroundColor(Color.parseColor("#ffffff"));
                    emptySpace.setGravity(Gravity.CENTER);
                    emptySpace.setTextColor(Color.parseColor("#ffffff"));
                    emptySpace.setPadding(5, 25, 55, 20);
                    emptySpace.setTypeface(null, Typeface.BOLD);
                    installationDateDescription.addView(emptySpace);
                    prospectInfoRow1.addView(installationDateDescription);
                    // Both rows are added only after the whole prospect is built, so the list
                    // holds a header and then its detail row for each prospect in reply order.
                    prospectsList.addView(prospectLayout);
                    prospectsList.addView(prospectInfoRow1);
                }
            }
        }
    }
}
