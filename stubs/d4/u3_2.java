// Stand-in for the measurement job service: finishes jobs, keeping each finished job's parameters.
package d4;

import android.app.job.JobParameters;

import java.util.ArrayList;
import java.util.List;

public class u3_2 {
    public final List<JobParameters> finished = new ArrayList<>();

    /** Finishes the job, no reschedule. */
    public void a(JobParameters params) {
        finished.add(params);
    }
}
