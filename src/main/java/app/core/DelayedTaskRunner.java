/*
 * Runnable that, when run, passes its stored processor and envelope to EnvelopeProcessor.process.
 */
package app.core;

final class DelayedTaskRunner implements Runnable
{
	final EnvelopeProcessor owner;
	final ParcelableEnvelope task;

	DelayedTaskRunner(EnvelopeProcessor owner, ParcelableEnvelope task)
	{
		this.owner = owner;
		this.task = task;
	}

	@Override
	public final void run()
	{
		EnvelopeProcessor.process(owner, task);
	}
}
