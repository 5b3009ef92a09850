// Stand-in, in this project, for the data behind the FlashManager servers (accounts, products,
// customer lines, sales, ADT coverage/customers/prospects, Remote Config values): read from the
// plain text file backend-data.txt on the class path, one record a line, fields split on '|',
// the first field naming the record type; '#' starts a comment line. Each load is a fresh,
// mutable copy, so one BackendServer's changes never reach another.
package stubs.backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BackendData {

    static final String RESOURCE = "/backend-data.txt";

    static final class Account {
        final String tid, password, dn, webAlias, name, email, photoUrl;
        BigDecimal balance;

        Account(String[] f) {
            tid = f[1]; password = f[2]; dn = f[3]; webAlias = f[4]; name = f[5]; email = f[6];
            photoUrl = f[7]; balance = money(f[8]);
        }
    }

    static final class Product {
        final String type, id, name, amount;
        final int validityDays;

        Product(String[] f) {
            type = f[1]; id = f[2]; name = f[3]; amount = f[4];
            validityDays = Integer.parseInt(f[5]);
            money(amount); // must be a number
            if (!type.equals("PLAN") && !type.equals("BUNDLE")) {
                throw new IllegalArgumentException("product type must be PLAN or BUNDLE: " + type);
            }
        }
    }

    /** A customer's line (MSISDN with country code) and its details, as CustomerDetails answers. */
    static final class Line {
        final String tid, number, activationDate, portability, numberTwo;
        String balance, activePlan, validity, days;

        Line(String[] f) {
            tid = f[1]; number = f[2]; activationDate = f[3]; portability = f[4]; balance = f[5];
            activePlan = f[6]; validity = f[7]; days = f[8]; numberTwo = f[9];
        }
    }

    static final class Sale {
        final String tid, date, number, description, cost;

        Sale(String tid, String date, String number, String description, String cost) {
            this.tid = tid; this.date = date; this.number = number; this.description = description; this.cost = cost;
        }
    }

    static final class Coverage {
        final String state, municipality, authorization, verification;

        Coverage(String[] f) {
            state = f[1]; municipality = f[2]; authorization = f[3]; verification = f[4];
        }
    }

    /** ADT customer or prospect: the tid it belongs to and the fields sent on the wire. */
    static final class AdtRecord {
        final String tid;
        final List<String> fields;

        AdtRecord(String[] f) {
            tid = f[1];
            fields = Arrays.asList(Arrays.copyOfRange(f, 2, f.length));
        }
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final List<Product> products = new ArrayList<>();
    final List<Line> lines = new ArrayList<>();
    final List<Sale> sales = new ArrayList<>();
    final List<Coverage> coverage = new ArrayList<>();
    final List<AdtRecord> adtCustomers = new ArrayList<>();
    final List<AdtRecord> adtProspects = new ArrayList<>();
    final Map<String, String> config = new LinkedHashMap<>();

    /** Fields each record type must have, the type included. */
    private static final Map<String, Integer> FIELDS = new LinkedHashMap<>();
    static {
        FIELDS.put("account", 9);
        FIELDS.put("product", 6);
        FIELDS.put("customer", 10);
        FIELDS.put("sale", 6);
        FIELDS.put("coverage", 5);
        FIELDS.put("adtcustomer", 9);
        FIELDS.put("adtprospect", 10);
        FIELDS.put("config", 3);
    }

    static BackendData load() throws IOException {
        InputStream in = BackendData.class.getResourceAsStream(RESOURCE);
        if (in == null) throw new IOException(RESOURCE + " is not on the class path");
        BackendData data = new BackendData();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String raw;
            int lineNo = 0;
            while ((raw = reader.readLine()) != null) {
                lineNo++;
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                try {
                    data.add(line.split("\\|", -1));
                } catch (RuntimeException e) {
                    throw new IOException(RESOURCE + " line " + lineNo + ": " + e.getMessage(), e);
                }
            }
        }
        return data;
    }

    private void add(String[] f) {
        Integer expected = FIELDS.get(f[0]);
        if (expected == null) throw new IllegalArgumentException("unknown record type '" + f[0] + "'");
        if (f.length != expected) {
            throw new IllegalArgumentException(f[0] + " needs " + (expected - 1) + " fields, has " + (f.length - 1));
        }
        switch (f[0]) {
            case "account": {
                Account a = new Account(f);
                accounts.put(a.tid, a);
                break;
            }
            case "product": products.add(new Product(f)); break;
            case "customer": lines.add(new Line(f)); break;
            case "sale": sales.add(new Sale(f[1], f[2], f[3], f[4], f[5])); break;
            case "coverage": coverage.add(new Coverage(f)); break;
            case "adtcustomer": adtCustomers.add(new AdtRecord(f)); break;
            case "adtprospect": adtProspects.add(new AdtRecord(f)); break;
            case "config": config.put(f[1], f[2]); break;
            default: throw new IllegalStateException(f[0]);
        }
    }

    Account accountByDn(String dn) {
        for (Account a : accounts.values()) {
            if (a.dn.equals(dn)) return a;
        }
        return null;
    }

    /**
     * The line with this number: the full number with country code, or the national number the
     * recharge screen sends (the full number without its two-digit country code).
     */
    Line line(String number) {
        for (Line l : lines) {
            if (l.number.equals(number)) return l;
        }
        for (Line l : lines) {
            if (l.number.length() == number.length() + 2 && l.number.endsWith(number)) return l;
        }
        return null;
    }

    Product product(String type, String id) {
        for (Product p : products) {
            if (p.type.equals(type) && p.id.equals(id)) return p;
        }
        return null;
    }

    static BigDecimal money(String text) {
        BigDecimal value = new BigDecimal(text.trim());
        return value.setScale(2, java.math.RoundingMode.HALF_UP);
    }
}
