/*
 * One class serves four unrelated roles, chosen by the constructor and recorded in kind. Kind 1 is
 * a path stack that renders as a "$"-rooted path. Kind 3 is a navigation graph's node table with
 * lookup by id. Kind 2 is a saved back-stack entry built from an entry or a Bundle. Kind 0 is a
 * singleton messenger client that queues requests on a ui5 connection. The fields array, list,
 * indexStack and stackPointer hold different types per kind, and the methods cast them to their
 * own role's types, so calling one on an instance of another kind fails with a ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class IpcClient {
    public static IpcClient instance;

    // Which constructor made this instance; toString depends on it.
    public final int kind;

    /**
     * Kind 1 keeps an int array parallel to list with each level's index, where -1 means none.
     * Kind 0 keeps a ui5 connection, and kind 2 keeps the saved-state Bundle.
     */
    public Object indexStack;

    /**
     * In kind 1 this is the top occupied slot, -1 when empty. In kinds 3 and 2 it is a destination
     * id, and kind 0 starts it at 1.
     */
    public int stackPointer;

    public final Object array;
    public Object list;

    public IpcClient(HolderOwner holderOwner) {
        this.kind = 1;
        this.array = holderOwner;
        this.list = new Object[8];
        int[] indexes = new int[8];

        for(int i = 0; i < 8; ++i) {
            indexes[i] = -1;
        }

        this.indexStack = indexes;
        // -1 marks an empty stack, so buildPath on a fresh instance returns just "$".
        this.stackPointer = -1;
    }

    public void setStartDestination(int startDestId) {
        // The error message names f.c as the graph's own id, so a graph cannot be its own start.
        // Accepting an id also clears indexStack.
        if (startDestId == ((s03)this.array).f.c) {
            throw new IllegalArgumentException(("Start destination " + startDestId + " cannot use the same id as the graph " + this.array).toString());
        } else {
            this.stackPointer = startDestId;
            this.indexStack = null;
        }
    }

    public String buildPath() {
        StringBuilder builder = new StringBuilder("$");
        // Only slots 0 through stackPointer are rendered; with stackPointer -1 the loop is
        // skipped.
        int endIndex = stackPointer + 1;

        int index;
        for(index = 0; index < endIndex; ++index) {
            Object element = ((Object[])list)[index];
            if (element instanceof MemberDescriptor) {
                MemberDescriptor descriptor = (MemberDescriptor)element;
                // When descriptor.c() equals SizedKeyHolder.second, the level prints as a
                // bracketed index; otherwise it prints as a dot plus descriptor.e of the index.
                // For example, a level at index 2 followed by a bracketed level at index 0 gives
                // "$.<element 2 name>[0]".
                boolean isList = AnimationHelper.equalsNullSafe(descriptor.c(), SizedKeyHolder.second);
                int[] indexes = (int[])indexStack;
                if (isList) {
                    if (indexes[index] != -1) {
                        builder.append("[");
                        builder.append((((int[])indexStack)[index]));
                        builder.append("]");
                    }
                } else {
                    int elementIndex = indexes[index];
                    if (elementIndex >= 0) {
                        builder.append(".");
                        builder.append(descriptor.e(elementIndex));
                    }
                }
            } else if (element == SharedHelper2.KIND_TWO) {
                builder.append("[<debug info disabled>]");
            } else if (element != h33.g) {
                builder.append("['");
                builder.append(element);
                builder.append("']");
            }
        }

        return builder.toString();
    }

    public q03 findNode(int itemId, q03 originalStartDestination, q03 previousDestination, boolean dispatchToChildren) {
        q03 node = (s03)array;
        ua4 nodes = (ua4) list;
        q03 startDestination = (q03)nodes.d(itemId);
        if (previousDestination != null) {
            // With a previousDestination, a direct hit counts only if it equals that destination
            // and shares its parent g; otherwise the search goes on as if nothing was found.
            if (AnimationHelper.equalsNullSafe(startDestination, previousDestination) && AnimationHelper.equalsNullSafe(startDestination.g, previousDestination.g)) {
                return startDestination;
            }
            startDestination = null;
        } else if (startDestination != null) {
            return startDestination;
        }

        if (dispatchToChildren) {
            // Nested graphs are searched depth-first in iteration order, skipping the one the
            // search came from. This node is passed as their origin, so a nested search will not
            // climb back into it. The loop stops at the first non-null result.
            Iterator iterator = SequenceUtils.fromIterator(new t2(nodes, 3)).iterator();

            do {
                if (!iterator.hasNext()) {
                    startDestination = null;
                    break;
                }

                q03 child = (q03)iterator.next();
                if (child instanceof s03 && !child.equals(originalStartDestination)) {

                    startDestination = ((s03)child).k.findNode(itemId, node, previousDestination, true);
                } else {
                    startDestination = null;
                }
            } while(startDestination == null);
        }

        // Failing that, the search climbs to the parent graph with this node as origin, so the
        // parent skips this graph among its children. It ends with null at the root or when the
        // parent is the origin.
        if (startDestination == null) {
            s03 parent = node.g;
            if (parent != null && !parent.equals(originalStartDestination)) {
                s03 parentGraph = node.g;
                return parentGraph.k.findNode(itemId, node, previousDestination, dispatchToChildren);
            } else {
                return null;
            }
        } else {
            return startDestination;
        }
    }

    public PrioritizedItem resolveDestination(PrioritizedItem current, TaggedHolder finished, boolean receiver, q03 parent) {
        PrioritizedItem parentResult = null;
        s03 receiverInstance = (s03)array;
        ArrayList results = new ArrayList();
        Iterator resultIterator = receiverInstance.iterator();
        while (resultIterator.hasNext()) {
            q03 nested = (q03)resultIterator.next();
            PrioritizedItem nestedResult = null;
            // Each child except parent contributes the result of nested.e(finished) when it is
            // non-null.
            if (!AnimationHelper.equalsNullSafe(nested, parent)) {
                nestedResult = nested.e(finished);
            }

            if (nestedResult != null) {
                results.add(nestedResult);
            }
        }

        PrioritizedItem result = (PrioritizedItem) m30.P(results);
        // The parent graph is consulted only when receiver is true, a parent exists and it is not
        // the excluded parent argument; this graph goes in as the second argument.
        if (receiverInstance.g != null && receiver && !receiverInstance.g.equals(parent)) {
            s03 nested = receiverInstance.g;
            parentResult = nested.i(finished, receiverInstance);
        }

        // The caller's current item, the children's pick and the parent's result are combined
        // through sh.g0 and m30.P into the returned item.
        return (PrioritizedItem) m30.P(sh.g0(new PrioritizedItem[]{current, result, parentResult}));
    }

    public void growArrays() {
        // The new length is twice stackPointer. With stackPointer 7, the last of the initial eight
        // slots, both arrays grow to 14, and the new index slots start at -1 before sh.b0 is
        // applied.
        int newSize = stackPointer * 2;
        list = Arrays.copyOf((Object[])list, newSize);
        int[] newIndexStack = new int[newSize];
        for(int i = 0; i < newSize; ++i) {
            newIndexStack[i] = -1;
        }

        sh.b0(0, 14, (int[])indexStack, newIndexStack);
        indexStack = newIndexStack;
    }

    public IpcClient(zz2 message, int seq) {
        this.kind = 2;
        this.array = message.j;
        this.stackPointer = seq;
        // Kind 2 from a live entry: array takes message.j, list takes the entry's saved arguments,
        // and indexStack takes an empty Bundle that is passed to destinationEntry.h.w.
        DestinationEntry destinationEntry = message.l;
        this.list = destinationEntry.getSavedArgs();

        Bundle bundle = se1.b(Arrays.copyOf(new KeyedItem[0], 0));
        this.indexStack = bundle;
        destinationEntry.h.w(bundle);
    }

    public synchronized nj5 sendRequest(bj5 request) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            "Queueing ".concat(request.toString());
        }

        // If the current connection does not accept the request, a new ui5 bound to this client
        // replaces it and receives the request. The method is synchronized, so the swap and the
        // enqueue happen under the instance lock.
        if (!((ui5)indexStack).d(request)) {
            ui5 connection = new ui5(this);
            indexStack = connection;
            connection.d(request);
        }
        return request.b.a;
    }

    /**
     * This is synchronized on the class, so concurrent first calls create only one instance. Its
     * executor has one thread from an rz2 factory labelled "MessengerIpcClient" and is wrapped so
     * its configuration cannot be changed.
     */
    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new IpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new rz2("MessengerIpcClient", 0))));
        }

        return instance;
    }

    public IpcClient(Context context, ScheduledExecutorService service) {
        this.kind = 0;
        this.indexStack = new ui5(this);
        this.stackPointer = 1;
        this.list = service;
        // Only the application context is kept, so the long-lived singleton does not hold on to
        // the caller's context.
        this.array = context.getApplicationContext();
    }

    public IpcClient(s03 graph) {
        this.kind = 3;
        this.array = graph;
        // Kind 3 starts with an empty ua4 node table; stackPointer, the start destination id,
        // stays 0 until setStartDestination.
        this.list = new ua4(0);
    }

    @Override
    public String toString() {
        // Only the path stack, kind 1, has a custom string form; the other kinds use Object's
        // default.
        switch (kind) {
            case 1:
                return this.buildPath();
            default:
                return super.toString();
        }
    }

    public IpcClient(Bundle bundle) {
        this.kind = 2;
        // All four keys are required. A missing one is passed to pr.A with its key name, and the
        // throw null after it means the constructor cannot return with a field unset.
        String string = bundle.getString("nav-entry-state:id");
        if (string != null) {
            this.array = string;
            this.stackPointer = StringUtils3.getRequiredInt("nav-entry-state:destination-id", bundle);
            Bundle bundle2 = bundle.getBundle("nav-entry-state:args");
            if (bundle2 != null) {
                this.list = bundle2;
                Bundle bundle3 = bundle.getBundle("nav-entry-state:saved-state");
                if (bundle3 != null) {
                    this.indexStack = bundle3;
                    return;
                }
                pr.A("nav-entry-state:saved-state");
                throw null;
            }
            pr.A("nav-entry-state:args");
            throw null;
        }
        pr.A("nav-entry-state:id");
        throw null;
    }
}
