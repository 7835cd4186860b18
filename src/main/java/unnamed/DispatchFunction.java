/*
 * Gathers many small callbacks into one AsyncFunction class: caseId picks the branch of transform,
 * first and second hold the captured values, and the argument to transform is the input for that
 * call. Most branches run a cached statement on a DatabaseConnection with a captured entry. Others
 * cancel under a lock, remove a pending handler callback, tag and track a request, update the
 * state or output of a workspec row, or resolve navigation destinations. Any Throwable raised in a
 * branch is rethrown as it is, so checked exceptions also pass out of transform.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class DispatchFunction implements AsyncFunction {

  /**
   * Selects the branch in transform; values other than 0 to 13 fall to the default branch, which
   * expects a WorkDao and a StringPair.
   */
  public final int caseId;
  /**
   * The types of first and second depend on caseId; each branch casts them, so a mismatched pair
   * throws ClassCastException.
   */
  public final Object first;
  public final Object second;

  public DispatchFunction(int n, Object object, Object object2) {
    this.caseId = n;
    this.first = object;
    this.second = object2;
  }

  @Override
  public final Object transform(Object object) {
    try {
      Object value = null;
      switch (this.caseId) {
        case 0: {
          QueryRunner queryRunner = (QueryRunner) this.first;
          QueryResult queryResult = (QueryResult) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          queryRunner.cache.execute(databaseConnection, queryResult);
          return Unit.INSTANCE;
        }
        case 1: {
          LockHolder lockHolder = (LockHolder) this.first;
          Cancelable cancelable = (Cancelable) this.second;
          // The cancel runs while holding the monitor of lockHolder, so it is serialized with any
          // other code that synchronizes on the same object.
          synchronized (lockHolder) {
            cancelable.cancel();
          }
          return Unit.INSTANCE;
        }
        case 2: {
          HandlerHolder handlerHolder = (HandlerHolder) this.first;
          ReadyTask readyTask = (ReadyTask) this.second;
          // Removes any pending posts of readyTask from the handler's queue; nothing happens if
          // none are queued.
          handlerHolder.handler.removeCallbacks(readyTask);
          return Unit.INSTANCE;
        }
        case 3: {
          Tracker tracker = (Tracker) this.first;
          String newUrl = (String) this.second;
          Source3 remoteRequest = (Source3) object;
          // The URL is stored under Tracker.KEY in the request before it is tracked; unlike most
          // branches, this one returns null.
          remoteRequest.put(Tracker.KEY, newUrl);
          tracker.track(remoteRequest, newUrl);
          return null;
        }
        case 4: {
          q03 destination = (q03) this.first;
          NodeHolder nodeHolder = ((Holder3) this.second).nodeHolder;
          Result result = (Result) object;
          Fields fields = result.fields;
          // Both bounds are reset before anything else, so they are cleared even when the
          // destination is not a Subgraph or a later lookup fails.
          fields.start = 0;
          fields.end = 0;
          // Only Subgraph destinations search further; any other destination returns Unit right
          // after the reset.
          if (destination instanceof Subgraph) {
            int unusedId = q03.j;
            Iterator iterator = SequenceUtils.generate(destination, new MappingFunction(24)).iterator();
            q03 node;
            q03 current;
            // Walks the sequence generated from destination and compares each node with g of the
            // holder's current node. A match ends the loop, and the branch then returns Unit
            // without setting target. The graph fallback inside runs only when the sequence runs
            // out without a match.
            do {
              if (!iterator.hasNext()) {
                int unusedName = Subgraph.NAME;
                Subgraph graph = nodeHolder.graph;
                if (graph != null) {
                  Iterator graphIterator = SequenceUtils.generate(graph, new MappingFunction(25)).iterator();
                  // An empty graph sequence throws NoSuchElementException, which leaves transform
                  // unwrapped.
                  if (!graphIterator.hasNext()) {
                    throw new NoSuchElementException("Sequence is empty.");
                  }
                  Object last = graphIterator.next();
                  // Drains the iterator so that last ends as the final element of the sequence;
                  // its f.c becomes the target.
                  while (graphIterator.hasNext()) {
                    last = graphIterator.next();
                  }
                  result.target = ((q03) last).f.c;
                  result.targetSet = true;
                  // Leaves the do-while loop so the branch returns Unit after target and targetSet
                  // are written.
                  break;
                }
                // Reached when no graph is set; value is still null here, so null is returned if
                // the helper does not throw.
                ErrorThrowingHelper.throwIllegalStateSimple("You must call setGraph() before calling getGraph()");
                return value;
              }
              node = (q03) iterator.next();
              current = nodeHolder.currentNode();
            } while (!AnimationHelper.areEqual(node, current != null ? current.g : null));
          }
          value = Unit.INSTANCE;
          return value;
        }
        case 5: {
          Navigator navigator = (Navigator) this.first;
          Entry entry = (Entry) this.second;
          StateHolder stateHolder = (StateHolder) object;
          ArgumentsHolder arguments = stateHolder.arguments;
          q03 destination = stateHolder.destination;
          // This check leaves destination as it was; a null destination skips the lookup and the
          // branch returns null.
          if (destination == null) {
            destination = null;
          }
          if (destination != null) {
            q03 target = navigator.c(destination, arguments.get(), entry);
            if (target != null) {
              // If the navigator resolves to the same destination, the existing state holder is
              // returned as it is. Otherwise a new one is built for target with its arguments. A
              // null target returns null.
              if (target.equals(destination)) {
                value = stateHolder;
              } else {
                value = navigator.b().b(target, target.b(arguments.get()));
              }
            }
          }
          return value;
        }
        case 6: {
          k52 task = (tb4) this.first;
          nj3 sink = (nj3) this.second;
          t80 taskResult = (t80) object;
          // Calls c with null on the task, then passes the incoming result to the sink.
          task.c(null);
          sink.b(taskResult);
          return Unit.INSTANCE;
        }
        case 7: {
          AccountStore accountStore = (AccountStore) this.first;
          Preference2 preference = (Preference2) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          accountStore.cache.execute(databaseConnection, preference);
          return Unit.INSTANCE;
        }
        case 8: {
          ViewModelHolder2 viewModelHolder = (ViewModelHolder2) this.first;
          ViewModelEntry viewModelEntry = (ViewModelEntry) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          viewModelHolder.cache.execute(databaseConnection, viewModelEntry);
          return Unit.INSTANCE;
        }
        case 9: {
          FileHolder fileHolder = (FileHolder) this.first;
          FileEntry fileEntry = (FileEntry) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          fileHolder.cache.execute(databaseConnection, fileEntry);
          return Unit.INSTANCE;
        }
        case 10: {
          ConfigHolder configHolder = (ConfigHolder) this.first;
          ConfigEntry configEntry = (ConfigEntry) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          configHolder.cache.execute(databaseConnection, configEntry);
          return Unit.INSTANCE;
        }
        case 11: {
          UrlEntry state = (UrlEntry) this.first;
          String id = (String) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          // Binds the state as an integer at index 1 and the id at index 2, then reads how many
          // rows the update changed, for example 0 when no workspec has that id.
          SqlStatement statement = databaseConnection.prepareStatement("UPDATE workspec SET state=? WHERE id=?");
          int changedRows;
          try {
            // Like the call on the next line, this one passes the index first and the value
            // second.
            statement.bindLong(1, StateConverter.toInt(state));
            statement.bindString(2, id);
            statement.step();
            changedRows = AppHelpers.getChangedRowCount(databaseConnection);
          } finally {
            // Closes the statement even if binding or stepping throws; the row count has already
            // been read by then.
            statement.close();
          }
          // The count is boxed to an Integer because transform returns an Object.
          return changedRows;
        }
        case 12: {
          AppDatabaseDao appDatabaseDao = (AppDatabaseDao) this.first;
          DaoEntry daoEntry = (DaoEntry) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          appDatabaseDao.cache.execute(databaseConnection, daoEntry);
          return Unit.INSTANCE;
        }
        case 13: {
          OutputHolder output = (OutputHolder) this.first;
          String id = (String) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          SqlStatement statement = databaseConnection.prepareStatement("UPDATE workspec SET output=? WHERE id=?");
          try {
            OutputHolder empty = OutputHolder.EMPTY;
            // The output is converted to bytes and stored as a blob in the output column of the
            // row with the given id.
            statement.bindBlob(1, ProxyFactory.toBytes(output));
            statement.bindString(2, id);
            statement.step();
          } finally {
            statement.close();
          }
          return Unit.INSTANCE;
        }
        default: {
          WorkDao workDao = (WorkDao) this.first;
          StringPair stringPair = (StringPair) this.second;
          DatabaseConnection databaseConnection = (DatabaseConnection) object;
          workDao.cache.execute(databaseConnection, stringPair);
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable thrown) {
      // Checked and unchecked throwables both leave transform as their original type.
      throw sneakyThrow(thrown);
    }
  }

  // rethrows any throwable without wrapping it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
