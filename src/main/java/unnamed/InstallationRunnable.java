/*
 * Background task that refreshes or validates a stored installation entry for its service. Task
 * types 0 and 1 both just call refresh. Any other type reads the persisted entry under the
 * service-wide lock. It then registers the entry or fetches a new auth token as its status
 * requires, saves the result, and notifies listeners of success or error.
 */
package unnamed;

import java.io.IOException;

public final class InstallationRunnable implements Runnable {
   public final int taskType;
   public final InstallationsService owner;

   public InstallationRunnable(InstallationsService owner, int taskType) {
      this.taskType = taskType;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int taskType = this.taskType;
      InstallationsService owner = this.owner;
      switch (taskType) {
         case 0:
            owner.refresh();
            return;
         case 1:
            owner.refresh();
            return;
         default: {
            InstallationEntry entry;
            // The read runs under the global lock and also under a context-scoped lock from
            // ChoreographerHost.acquire. That lock may be null and is released in finally even if
            // the read throws.
            synchronized (InstallationsService.LOCK) {
               InstallationApp app = owner.app;
               app.ensureActive();
               ChoreographerHost lock = ChoreographerHost.acquire(app.context);
               try {
                  entry = owner.store.read();
               } finally {
                  if (lock != null) {
                     lock.release();
                  }
               }
            }

            InstallationEntry updated;
            try {
               int status = entry.status;
               // Statuses 5 and 3 need registration. Otherwise a token is fetched only when the
               // validator says the entry has expired; if it has not, the task ends with no save
               // or notification.
               if (status != 5 && status != 3) {
                  if (!owner.validator.isExpired(entry)) {
                     return;
                  }

                  updated = owner.fetchAuthToken(entry);
               } else {
                  updated = owner.register(entry);
               }
            } catch (InstallationException e) {
               owner.notifyError(e);
               return;
            }

            owner.save(updated);
            // The cache update receives both the old and the new entry.
            owner.updateCache(entry, updated);
            if (updated.status == 4) {
               owner.updateId(updated.installationId);
            }

            // Status 5 becomes a plain InstallationException and statuses 1 and 2 an IOException
            // asking to recreate the ID. Any other status is delivered as a result.
            int status = updated.status;
            if (status == 5) {
               owner.notifyError(new InstallationException());
            } else if (status != 2 && status != 1) {
               owner.notifyResult(updated);
            } else {
               owner.notifyError(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
            }

            return;
         }
      }
   }
}
