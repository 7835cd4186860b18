/*
 * Factory whose createTarget returns a SizeAndTypeKey for type 0 and a FallbackTarget for any
 * other type, each built with this factory.
 */
package unnamed;

public final class SwitchableTarget extends BaseFactory {

    public final int type;

    public SwitchableTarget(int type){
        super(1);
        this.type = type;
    }

    public final Target createTarget() {
        Target t;

        switch(this.type){
            case 0:
                t = new SizeAndTypeKey(this);
                break;
            default:
               t = new FallbackTarget(this);
        }

        return t;
    }
}
