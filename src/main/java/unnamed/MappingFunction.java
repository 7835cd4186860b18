/*
 * Packs many unrelated one-argument functions into one class and picks the behavior by the id
 * given at construction. apply switches on id and casts its argument to the type that case
 * expects, so an argument of the wrong type throws ClassCastException. The cases unwrap contexts,
 * test single characters, define format pieces, describe JSON elements, look up navigation nodes
 * and walk up the view tree.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewParent;

import androidx.navigation.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;

public final class MappingFunction implements Transformer3 {
    public final int id;

    public MappingFunction(int id) {
        this.id = id;
    }

    /**
     * The argument is ignored; an instance built this way always runs case 10.
     */
    public MappingFunction(DataStoreWrapper dataStoreWrapper) {
        this(10);
    }

    @Override
    public final Object apply(Object obj) {
        Object dispatcher;
        switch (this.id) {
            case 0:
                Context context = (Context) obj;
                // Goes one level down to the wrapped base context, or returns null when the
                // context is not a ContextWrapper.
                return context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
            case 1:
                ContextElement element = (ContextElement) obj;
                if (element instanceof TaskDispatcher) {
                    dispatcher = (TaskDispatcher) element;
                } else {
                    dispatcher = null;
                }
                return dispatcher;
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                StringBuilder sb = StringBuilders.of(key, " : ");
                // Arrays are expanded with Arrays.toString, so an entry prints as, for example,
                // ids : [1, 2] rather than as an array identity string.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                }
                sb.append(value);
                return sb.toString();
            case 3:
                return new OptionSet.Builder();
            case 4:
                // Cases 4 and 5 both test for '-', just as cases 7 and 8 both test for ':'.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 5:
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            case 6:
                char c = (Character) obj;
                // Accepts both upper- and lower-case T.
                if (c == 'T' || c == 't') {
                    return true;
                }
                return false;
            case 7:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 8:
                return Boolean.valueOf(((Character) obj).charValue() == ':');
            case 9:
                char c2 = (Character) obj;
                // Digit test: ':' is the character after '9', so only '0' through '9' pass. For
                // example, '5' gives true, while '/' and ':' give false.
                if ('0' > c2 || c2 >= ':') {
                    return false;
                }
                return true;
            case 10:
                TypeRegistry.lookup(DataStoreWrapper.class).describe();
                android.os.Process.myPid();
                return new EnabledState(true);
            case 11:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                SharedLambda primitiveLambda = new SharedLambda(29);
                // Registers five named elements, one per JSON value kind, each holding its
                // descriptor behind a lambda object.
                descriptorBuilder.element("JsonPrimitive", new DeferredDescriptor(primitiveLambda));
                JsonDescriptorLambda nullLambda = new JsonDescriptorLambda(0);
                descriptorBuilder.element("JsonNull", new DeferredDescriptor(nullLambda));
                JsonDescriptorLambda literalLambda = new JsonDescriptorLambda(1);
                descriptorBuilder.element("JsonLiteral", new DeferredDescriptor(literalLambda));
                JsonDescriptorLambda objectLambda = new JsonDescriptorLambda(2);
                descriptorBuilder.element("JsonObject", new DeferredDescriptor(objectLambda));
                JsonDescriptorLambda arrayLambda = new JsonDescriptorLambda(3);
                descriptorBuilder.element("JsonArray", new DeferredDescriptor(arrayLambda));
                return Unit.INSTANCE;
            case 12:
                Map.Entry entry2 = (Map.Entry) obj;
                String key2 = (String) entry2.getKey();
                JsonValue jsonValue = (JsonValue) entry2.getValue();
                StringBuilder quoted = new StringBuilder();
                // The key goes through QuotedStrings.append first, followed by ':' and the value's
                // string form.
                QuotedStrings.append(quoted, key2);
                return quoted.append(':').append(jsonValue).toString();
            case 13:
                FormatDsl.literal((FormatBuilder) obj, 't');
                return Unit.INSTANCE;
            case 14:
                FormatDsl.literal((FormatBuilder) obj, 'T');
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                ValueEmitter emitter = (ValueEmitter) obj;
                // Builds ':' followed by an optional section whose content comes from case 17,
                // which adds '.' and then closes.
                FormatDsl.literal(emitter, ':');
                emitter.open();
                FormatDsl.optional(emitter, "", new MappingFunction(17));
                return Unit.INSTANCE;
            case 17:
                ValueEmitter emitter2 = (ValueEmitter) obj;
                FormatDsl.literal(emitter2, '.');
                emitter2.close();
                return Unit.INSTANCE;
            case 18:
                return new LifecycleDelegate(StateHandles.create((ElementSource) obj));
            case 19:
                Context context2 = (Context) obj;
                return context2 instanceof ContextWrapper ? ((ContextWrapper) context2).getBaseContext() : null;
            case 20:
                NodeInfo nodeInfo = (NodeInfo) obj;
                AttachedNode attachedNode = nodeInfo.attachedNode;
                // Returns the attached node only when its graph's start id equals this node's id;
                // otherwise it returns null. Case 21 repeats this.
                if (attachedNode == null || attachedNode.graphInfo.startId != nodeInfo.node.id) {
                    return null;
                }
                return attachedNode;
            case 21:
                NodeInfo nodeInfo2 = (NodeInfo) obj;
                AttachedNode attachedNode2 = nodeInfo2.attachedNode;
                if (attachedNode2 == null || attachedNode2.graphInfo.startId != nodeInfo2.node.id) {
                    return null;
                }
                return attachedNode2;
            case 22:
                return Integer.valueOf(((NodeInfo) obj).node.id);
            case 23:
                return new Placeholder();
            case 24:
                return ((NodeInfo) obj).attachedNode;
            case 25:
                NodeInfo nodeInfo3 = (NodeInfo) obj;
                if (!(nodeInfo3 instanceof AttachedNode)) {
                    return null;
                }
                AttachedNode attachedNode3 = (AttachedNode) nodeInfo3;
                // Non-attached nodes give null; an attached node resolves its own graph's start id
                // through findNode.
                return attachedNode3.findNode(attachedNode3.graphInfo.startId);
            case 26:
                ViewParent parent = ((View) obj).getParent();
                // Moves one step up the view tree; a parent that is not a View, such as the view
                // root, yields null.
                return parent instanceof View ? (View) parent : null;
            case 27:
                Object tag = ((View) obj).getTag(R.id.nav_controller_view_tag);
                // The tag may hold the controller directly or through a WeakReference; a cleared
                // reference or any other tag gives null.
                return tag instanceof WeakReference ? (NavController) ((WeakReference) tag).get() : tag instanceof NavController ? (NavController) tag : null;
            case 28:
                ValueHolder2 holder = (ValueHolder2) obj;
                // Produces text such as position 3: 'abc' from the holder's position and its
                // supplier's value.
                return "position " + holder.position + ": '" + ((String) holder.supplier.get()) + "'";
            default:
                // Any id outside 0 to 28 lands here and returns the isNotClassFile result for the
                // sink's path.
                ExtendedSink sink = (ExtendedSink) obj;
                FilePath root = FileRoots.ROOT;
                return CipherSuiteRegistry.isNotClassFile(sink.path);
        }
    }
}
