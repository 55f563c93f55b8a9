package sessions;

import coroutine.internal2.ContinuationBase;
import coroutine.internal2.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.google.firebase.sessions.InstallationId$Companion", f = "InstallationId.kt", l = {31, 39}, m = "create")
public final class InstallationIdCreateContinuation extends ContinuationBase {
    public Object savedLocal;
    public Object companionResult;
    public int stateBits;
    public final InstallationId.Companion installationIdGenerator;

    public InstallationIdCreateContinuation(InstallationId.Companion companion, ContinuationBase continuation) {
        installationIdGenerator = companion;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Stores the resumed value before re-entering create().
        this.companionResult = obj;
        // Sets the sign bit in stateBits before re-entering create(), which flags this frame as
        // resumed.
        this.stateBits |= Integer.MIN_VALUE;
        return this.installationIdGenerator.create(null, this);
    }
}
