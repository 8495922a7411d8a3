package work.model;

/** A piece of work and the constraints it waits for. */
public final class WorkSpec {
    public final String id;
    public final Constraints constraints = new Constraints();

    public WorkSpec(String id) {
        this.id = id;
    }

    public static final class Constraints {
        // Network type as ordinal + 1: 1 not required, 2 connected, 3 unmetered, 4 not roaming, 5 metered, 6 temporarily unmetered.
        public int requiredNetworkType = 1;
        /**
         * These flags start false, so a new WorkSpec waits on no charging, battery or storage
         * state until they are set.
         */
        public boolean requiresCharging;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
    }
}
