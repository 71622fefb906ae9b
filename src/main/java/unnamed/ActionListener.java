package unnamed;

public interface ActionListener {
   void onAction( Sprite sourceElement, String actionName );
}
