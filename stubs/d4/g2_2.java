// Stand-in for the measurement event names: public names (e) and the internal names (g) at the same index.
package d4;

public final class g2_2 {
    public static final String[] e = {"campaign_details", "first_open", "session_start", "screen_view",
            "user_engagement", "in_app_purchase", "app_exception", "app_update"};
    public static final String[] g = {"_cmp", "_f", "_s", "_vs", "_e", "_iap", "_ae", "_au"};
}
