/*
 * Stand-in for the Facebook SDK's instrumentation reports (not served) that app.anr.AnrDetector
 * builds and sends: there is no reporting endpoint here, so a report is dropped.
 */
package report;

public final class Reporting {
    private Reporting() {
    }

    public static final class ReportBuilder {
        private ReportBuilder() {
        }

        public static ReportBuilder create(String cause, String stack) {
            return new ReportBuilder();
        }

        public void send() {
        }
    }
}
