package alvaVex;

 //An interface for comparing two objects.
 //The supplied objects should be of the same type.
interface Compare {
	 //returns true iff first < second
	 //pre:  The supplied objects are of the same type.
  boolean lessThan(Object first, Object second);
	 //returns true iff first <= second
	 // pre:  The supplied objects are of the same type.
  boolean lessThanOrEqual(Object first, Object second);
}
