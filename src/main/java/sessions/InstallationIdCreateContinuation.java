/*
 * Keeps the state of a suspended InstallationId.Companion.create call so it can carry on after
 * resuming. savedLocal holds a value saved across the suspension, companionResult the value
 * delivered on resume, and stateBits the step reached. On resume, invokeSuspend records the
 * result, marks stateBits and calls create again with this object.
 */
package sessions;


import com.google.firebase.sessions.InstallationId;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "com.google.firebase.sessions.InstallationId$Companion", f = "InstallationId.kt", l = {31, 39}, m = "create")
public final class InstallationIdCreateContinuation extends ContinuationImpl {
    public Object savedLocal;
    public Object companionResult;
    public int stateBits;
    public final InstallationId.Companion installationIdGenerator;

    public InstallationIdCreateContinuation(InstallationId.Companion companion, Continuation continuation) {
        super(continuation);
        installationIdGenerator = companion;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.companionResult = obj;
        // The top bit is ORed onto whatever step bits are already stored, so the step number
        // survives alongside the flag.
        this.stateBits |= Integer.MIN_VALUE;
        // The first argument is passed as null on this path, and this object is passed as the
        // continuation, so create receives the state stored here.
        return this.installationIdGenerator.create(null, this);
    }
}
