/*
 * Picks the smallest chest size, a multiple of 9 capped at 54, that has more slots than maxvalues;
 * for example, 9 values give 18.
 */
package de.Qualevio.Tobias.BannerLayer.Methods;

public class InventoryUtils {
	
	public static int getInventoryMinSize(int maxvalues) { //maxvalues = length of an array
		int size;
		
		if(maxvalues <= (9 - 1)) {
			size = 9;
		}else if(maxvalues <= (18 - 1)) {
			size = 18;
		}else if(maxvalues <= (27 - 1)) {
			size = 27;
		}else if(maxvalues <= (36 - 1)) {
			size = 36;
		}else if(maxvalues <= (45 - 1)) {
			size = 45;
		}else if(maxvalues <= (54 - 1)) {
			size = 54;
		}else {
			size = 9*6;
		}
		
		return size;
	}

}
