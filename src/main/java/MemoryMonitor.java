/*
 * A background thread that prints the JVM's free, total and maximum heap in megabytes to standard
 * output. It then sleeps and repeats while the cancel flag is false. The sleep interval is fixed
 * at construction from the slow or fast argument.
 */
import java.util.Date;

//*********************************************************
//                   MemoryMonitor
//*********************************************************
class MemoryMonitor extends Thread {
	private Runtime runtime = null;
	private boolean cancel = false;
	private int sleepDelay = 1000;
	private long oneMeg = PodcastRemote.MBI;
	
	public MemoryMonitor(boolean slow, int millisecondsSlow, int millisecondsFast) {
		if (slow) {
			this.sleepDelay = millisecondsSlow;
		} else {
			this.sleepDelay = millisecondsFast;
		}
		runtime = Runtime.getRuntime();
	}
	
	public void run() {
		while (!cancel) {
			Date date = new Date();
			// Integer division by the megabyte size drops fractions, so 1.9 MB prints as 1.
			System.out.println(date + " [MemoryMonitor] free: " + (runtime.freeMemory() / oneMeg) + " MB");
			System.out.println(date + " [MemoryMonitor] total: " + (runtime.totalMemory() / oneMeg) + " MB ");
			System.out.println(date + " [MemoryMonitor] max: " + (runtime.maxMemory() / oneMeg) + " MB ");
			try {
				sleep(sleepDelay);
			} catch (InterruptedException e) {
			}
		}
	}
}
