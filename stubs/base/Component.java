// Stand-in for a Firebase measurement internal (not served under this name): the component base app/measurement/ServiceHelper extends.
package base;

public abstract class Component {
    public Object host;

    public abstract void onInitialize();
}
