/*
 * Fetches a team's customers over HTTP and shows each one as rows built in code inside a list
 * container. onCreateView inflates the layout, finds the container and starts a new CustomersTask.
 * The task reads the whole reply into its response field on a background thread. onPostExecute
 * then splits the reply into lines and pipe-separated fields on the main thread and appends two
 * views per customer. setTeamId has to be called before the view is created, because the task
 * builds its request URL from teamId, and onDestroyView cancels the task.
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
 * Holds the team id, the running task and the container that receives the rows; the task is an
 * inner class, so it reads teamId, logTag and customersList from the fragment instance that
 * started it.
 */
public class AdtCustomersFragment extends Fragment {
    private String teamId;
    /**
     * Evaluated per instance from the runtime class, so a subclass would log under its own simple
     * name.
     */
    private final String logTag = getClass().getSimpleName();
    private List<String> customers;
    private CustomersTask customersTask;
    /**
     * Set in onCreateView before the task is started, so it is in place by the time onPostExecute
     * adds rows to it.
     */
    private LinearLayout customersList;
    /**
     * The framework re-creates fragments through a public no-argument constructor, so the team id
     * comes in through setTeamId rather than as a constructor argument.
     */
    public AdtCustomersFragment(){}
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_adt_customer, container, false);
        customersList = (LinearLayout) view.findViewById(R.id.AdtCustomersDynamicList);
        customers = new ArrayList<String>();
        // An AsyncTask instance can be executed only once, so each new view gets a fresh task and
        // sends its own request.
        customersTask = new CustomersTask();
        // execute returns at once; the task is kept in a field so onDestroyView can cancel this
        // exact instance.
        customersTask.execute();
        return view;
    }
    @Override
    public void onDestroyView(){
        // The task builds its rows with getActivity(), so it must not finish after the view is
        // gone. A cancelled task calls onCancelled instead of onPostExecute.
        customersTask.cancel(true);
        super.onDestroyView();
    }
    /**
     * Read on the task's background thread when it builds the URL; if this is never called, string
     * concatenation turns the null reference into the text null in the query string.
     */
    public void setTeamId(String idTeam){
        this.teamId = idTeam;
    }

    /**
     * The Boolean result tells onPostExecute whether response holds the full body; on false,
     * response stays unset and nothing is drawn.
     */
    private class CustomersTask extends AsyncTask<Void,Void,Boolean> {
        /**
         * Written on the background thread and read in onPostExecute on the main thread; AsyncTask
         * makes that write visible to the main thread.
         */
        private String response;
        private FragmentManager fragmentManager = AdtCustomersFragment.this.getFragmentManager();
        @Override
        protected Boolean doInBackground(Void...params){
            StringBuilder sb = new StringBuilder();
            HttpURLConnection urlConnection = null;
            BufferedReader br = null;
            try{
                URL url = new URL("https://backend.example/ManagerBE/GetAdtCustomers?tid="+teamId);
                Log.d(logTag,"https://backend.example/ManagerBE/GetAdtCustomers?tid="+teamId);
                urlConnection = (HttpURLConnection)url.openConnection();
                urlConnection.setRequestMethod("GET");
                urlConnection.setDoOutput(true);
                // 120000 ms gives each blocking read a two-minute limit; no connect timeout is set
                // here.
                urlConnection.setReadTimeout(120000);
                urlConnection.connect();
                // getInputStream throws an IOException for an HTTP error status, so such a reply
                // ends in the IOException branch and returns false.
                br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
                String line;
                // readLine strips the line ending, so a newline is appended after each line to
                // keep the breaks that onPostExecute splits on.
                while((line = br.readLine()) != null){
                    sb.append(line+"\n");
                }
                Log.d(CustomersTask.class.getCanonicalName(),sb.toString());
                response = sb.toString();
                return true;
            }catch(MalformedURLException ex){
                Log.e(logTag,"Bad URL for the customers",ex);
                return false;
            }catch(IOException ex){
                Log.e(logTag,"Fetching the customers failed",ex);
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
            // doInBackground only ever returns true or false, so unboxing this Boolean never meets
            // null.
            if(result){
                // split drops trailing empty strings, so the newline after the last line adds no
                // element; a blank line in the middle yields an empty string, which the
                // field-count check below skips.
                String[] customerData = response.split("\n");
                for(String customer : customerData){
                    // The pipe is escaped because split takes a regex, and a bare '|' matches the
                    // empty string, which would split between every character. The limit -1
                    // keeps trailing empty fields, so "1|2||" yields four fields, not two.
                    String[] customerInfo = customer.split("\\|", -1);
                    // Fields read: 0 account, 1 business name, 2 plan, 3 status, 4 activation
                    // date, 6 customer id. A line with fewer than seven fields, such as a blank
                    // line or an empty response, is skipped.
                    if(customerInfo.length < 7){
                        continue;
                    }
                    // Each customer adds two children to customersList: this horizontal header
                    // with the status icon and text details, then a three-column grid for plan and
                    // status.
                    LinearLayout customerLayout = new LinearLayout(getActivity());
                    customerLayout.setOrientation(LinearLayout.HORIZONTAL);
                    customerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    customerLayout.setWeightSum(3);
                    LinearLayout customerStatusIcon = new LinearLayout(getActivity());
                    customerStatusIcon.setOrientation(LinearLayout.VERTICAL);
                    customerStatusIcon.setWeightSum(1);
                    customerStatusIcon.setPadding(15,30,45,30);
                    ImageView ivCustomerStatusIcon = new ImageView(getActivity());
                    // Only a status that equals the tested word after trimming, in any case, gets
                    // the adtcovok image; any other text, an empty field included, gets adtcovnok.
                    if(customerInfo[3].trim().toUpperCase().equalsIgnoreCase("ACTIVO")){
                        ivCustomerStatusIcon.setBackgroundResource(R.drawable.adtcovok);
                    }else{
                        ivCustomerStatusIcon.setBackgroundResource(R.drawable.adtcovnok);
                    }
                    ivCustomerStatusIcon.setPadding(15,30,45,30);
                    customerStatusIcon.addView(ivCustomerStatusIcon);
                    customerLayout.addView(customerStatusIcon);
                    LinearLayout customerInfoDetail = new LinearLayout(getActivity());
                    customerInfoDetail.setOrientation(LinearLayout.VERTICAL);
                    customerInfoDetail.setWeightSum(1);
                    customerInfoDetail.setPadding(15,30,45,30);
                    TextView tvCustomerBusinessName = new TextView(getActivity());
                    // The upper-cased business name heads the detail column, followed by account,
                    // the customer id from field 6 and the activation date from field 4, which is
                    // shown without trimming.
                    tvCustomerBusinessName.setText(customerInfo[1].trim().toUpperCase());
                    tvCustomerBusinessName.setTextSize(16);
                    tvCustomerBusinessName.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    tvCustomerBusinessName.setTypeface(null, Typeface.BOLD);
                    customerInfoDetail.addView(tvCustomerBusinessName);
                    TextView tvCustomerAccountDescription = new TextView(getActivity());
                    tvCustomerAccountDescription.setText("Cuenta: "+customerInfo[0].trim());
                    tvCustomerAccountDescription.setTextSize(16);
                    customerInfoDetail.addView(tvCustomerAccountDescription);
                    TextView tvCustomerId = new TextView(getActivity());
                    tvCustomerId.setText("Id Cliente: "+customerInfo[6].trim());
                    tvCustomerId.setTextSize(16);
                    customerInfoDetail.addView(tvCustomerId);
                    TextView tvCustomerActivationDate = new TextView(getActivity());
                    tvCustomerActivationDate.setText("Fecha de Activación: "+customerInfo[4]);
                    tvCustomerActivationDate.setTextSize(16);
                    customerInfoDetail.addView(tvCustomerActivationDate);
                    customerLayout.addView(customerInfoDetail);
                    // The header goes into the list before its grid is built, so the grid lands
                    // directly below it.
                    customersList.addView(customerLayout);
                    // The grid has three vertical columns: plan, account status, and a filler
                    // column whose cell colours match the first two so the bands run across the
                    // full width.
                    LinearLayout accountDetail = new LinearLayout(getActivity());
                    accountDetail.setOrientation(LinearLayout.HORIZONTAL);
                    accountDetail.setWeightSum(3);
                    LinearLayout planTypeDescription = new LinearLayout(getActivity());
                    planTypeDescription.setOrientation(LinearLayout.VERTICAL);
                    planTypeDescription.setWeightSum(3);
                    TextView planTypeTitle = new TextView(getActivity());
                    planTypeTitle.setText("Plan Contratado");
                    planTypeTitle.setBackgroundColor(Color.parseColor("#5900b3"));
                    planTypeTitle.setGravity(Gravity.CENTER);
                    planTypeTitle.setTextColor(Color.parseColor("#ffffff"));
                    planTypeTitle.setPadding(5, 25, 55, 20);
                    planTypeTitle.setTypeface(null, Typeface.BOLD);
                    planTypeDescription.addView(planTypeTitle);
                    // The tests run in order on the trimmed, upper-cased plan text, and the first
                    // match wins. For example, "KIT DUAL IP" gives KIT IP because IP is tested
                    // before DUAL, and "HIBRIDO" gives KIT DUAL. Matching is by substring, so any
                    // plan containing SS falls to SMART SECURITY IMG once the earlier tests miss,
                    // and everything else gets the default label.
                    String planTypeResult = "";
                    if(customerInfo[2].trim().toUpperCase().contains("IP")){
                        planTypeResult = "KIT IP";
                    }else if(customerInfo[2].trim().toUpperCase().contains("DUAL") || customerInfo[2].trim().toUpperCase().contains("HIBRI")){
                        planTypeResult = "KIT DUAL";
                    }else if(customerInfo[2].trim().toUpperCase().contains("SOBRE")){
                        planTypeResult = "KIT SOBREPONER";
                    }else if(customerInfo[2].trim().toUpperCase().contains("SS") || customerInfo[2].trim().toUpperCase().contains("SMART SECURITY")){
                        planTypeResult = "SMART SECURITY IMG";
                    }else{
                        planTypeResult = "PLAN ADT";
                    }
                    TextView planTypeDesc = new TextView(getActivity());
                    planTypeDesc.setText(planTypeResult);
                    planTypeDesc.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    planTypeDesc.setGravity(Gravity.CENTER);
                    planTypeDesc.setTextColor(Color.parseColor("#000000"));
                    planTypeDesc.setPadding(5, 25, 55, 20);
                    planTypeDesc.setTypeface(null, Typeface.BOLD);
                    planTypeDescription.addView(planTypeDesc);
                    // White text on a white background repeats the title text with the same
                    // padding and typeface, which makes an invisible cell about the size of a
                    // title under the plan value.
                    TextView emptyPlan = new TextView(getActivity());
                    emptyPlan.setText("Plan Contratado");
                    emptyPlan.setBackgroundColor(Color.parseColor("#ffffff"));
                    emptyPlan.setGravity(Gravity.CENTER);
                    emptyPlan.setTextColor(Color.parseColor("#ffffff"));
                    emptyPlan.setPadding(5, 25, 55, 20);
                    emptyPlan.setTypeface(null, Typeface.BOLD);
                    planTypeDescription.addView(emptyPlan);
                    accountDetail.addView(planTypeDescription);
                    LinearLayout accountStatusDescription = new LinearLayout(getActivity());
                    accountStatusDescription.setOrientation(LinearLayout.VERTICAL);
                    accountStatusDescription.setWeightSum(3);
                    TextView accountStatusTitle = new TextView(getActivity());
                    accountStatusTitle.setText("Estado de la Cuenta");
                    accountStatusTitle.setBackgroundColor(Color.parseColor("#5900b3"));
                    accountStatusTitle.setGravity(Gravity.CENTER);
                    accountStatusTitle.setTextColor(Color.parseColor("#ffffff"));
                    accountStatusTitle.setPadding(5, 25, 55, 20);
                    accountStatusTitle.setTypeface(null, Typeface.BOLD);
                    accountStatusDescription.addView(accountStatusTitle);
                    TextView accountStatusDesc = new TextView(getActivity());
                    // The status is shown exactly as received, without the trimming and
                    // upper-casing used for the icon test.
                    accountStatusDesc.setText(customerInfo[3]);
                    accountStatusDesc.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    accountStatusDesc.setGravity(Gravity.CENTER);
                    accountStatusDesc.setTextColor(Color.parseColor("#000000"));
                    accountStatusDesc.setPadding(5, 25, 55, 20);
                    accountStatusDesc.setTypeface(null, Typeface.BOLD);
                    accountStatusDescription.addView(accountStatusDesc);
                    // Invisible spacer under the status, built the same way as the one under the
                    // plan so both columns have equal height.
                    TextView emptyDesc = new TextView(getActivity());
                    emptyDesc.setText("Estado de la Cuenta");
                    emptyDesc.setBackgroundColor(Color.parseColor("#ffffff"));
                    emptyDesc.setGravity(Gravity.CENTER);
                    emptyDesc.setTextColor(Color.parseColor("#ffffff"));
                    emptyDesc.setPadding(5, 25, 55, 20);
                    emptyDesc.setTypeface(null, Typeface.BOLD);
                    accountStatusDescription.addView(emptyDesc);
                    accountDetail.addView(accountStatusDescription);
                    // Filler column with no data: a purple, a grey and a white cell, each holding
                    // a run of spaces so it has width, lining up with the title, value and spacer
                    // bands of the other two columns.
                    LinearLayout emptyLayout = new LinearLayout(getActivity());
                    emptyLayout.setOrientation(LinearLayout.VERTICAL);
                    emptyLayout.setWeightSum(3);
                    TextView emptyFill = new TextView(getActivity());
                    emptyFill.setText("                    ");
                    emptyFill.setBackgroundColor(Color.parseColor("#5900b3"));
                    emptyFill.setGravity(Gravity.CENTER);
                    emptyFill.setTextColor(Color.parseColor("#ffffff"));
                    emptyFill.setPadding(5, 25, 55, 20);
                    emptyFill.setTypeface(null, Typeface.BOLD);
                    emptyLayout.addView(emptyFill);
                    TextView emptyFillDesc = new TextView(getActivity());
                    emptyFillDesc.setText("                    ");
                    emptyFillDesc.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    emptyFillDesc.setGravity(Gravity.CENTER);
                    emptyFillDesc.setTextColor(Color.parseColor("#000000"));
                    emptyFillDesc.setPadding(5, 25, 55, 20);
                    emptyFillDesc.setTypeface(null, Typeface.BOLD);
                    emptyLayout.addView(emptyFillDesc);
                    TextView emptyFillFinal = new TextView(getActivity());
                    emptyFillFinal.setText("                    ");
                    emptyFillFinal.setBackgroundColor(Color.parseColor("#ffffff"));
                    emptyFillFinal.setGravity(Gravity.CENTER);
                    emptyFillFinal.setTextColor(Color.parseColor("#ffffff"));
                    emptyFillFinal.setPadding(5, 25, 55, 20);
                    emptyFillFinal.setTypeface(null, Typeface.BOLD);
                    emptyLayout.addView(emptyFillFinal);
                    accountDetail.addView(emptyLayout);
                    // The grid is added right after its header, so the list alternates header and
                    // grid for each customer in reply order.
                    customersList.addView(accountDetail);
                }
            }
        }
    }
}
