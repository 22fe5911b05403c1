package f.b.a;

/** Stand-in for the analytics service that StatsHelper reports to: it records each event as a console line. */
public class a {
    public static void b(String key, boolean value) {
        System.out.println("analytics event: " + key + " = " + value);
    }
}
