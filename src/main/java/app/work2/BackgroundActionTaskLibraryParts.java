// Tasks 0 and 1 of BackgroundActionTask.call(), which R8 merged from library classes whose own copies
// the served libraries hold (WorkManager's work-database lookup by tag, a task submitted to a library
// executor), moved here unchanged with the imports only they use; kept out of the build.

// ---- imports ----
import app.work2.o_2;
import com.facebook.login.u_2;
import pc.e_2;
import app.bridge2.p2_2;
import java.util.ArrayList;

// ---- call(), tasks 0 and 1 ----
      case 0: {
         o_2 owner = (o_2)this.param1;
         ArrayList collected = (ArrayList)this.param2;
         String key = (String)this.param3;
         // The caller's list in param2 is filled in place. The return value is a separate lookup
         // by the same key.
         collected.addAll(owner.X.x().E(key));
         return owner.X.w().l(key);
      }
      case 1: {
         e_2 executorHolder = (e_2)this.param1;
         Callable callable = (Callable)this.param2;
         p2_2 completion = (p2_2)this.param3;
         return executorHolder.b.submit(new u_2(callable, 23, completion));
      }
