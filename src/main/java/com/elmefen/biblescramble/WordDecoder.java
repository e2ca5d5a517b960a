/*
 * Turns a digit string into text by growing a number one digit at a time and, whenever it is a
 * multiple of checker with a quotient above 32, appending that quotient as a char and starting a
 * new number; digits that grow past int range make Integer.valueOf throw NumberFormatException.
 */
package com.elmefen.biblescramble;

public class WordDecoder {
	   public static String decode(String s) {
	        // Smallest divisor of 9881 from 10 up to its square root
	        int limit = (int) Math.sqrt(9881);
	        int checker = 10;
	        while(checker <= limit) {
	        	if(9881 % checker == 0)
	        		break;
	        	else 
	        		checker++;
	        }
	        
	        StringBuilder sb = new StringBuilder();
	        
	        String segment = "";
	        for(int i = 0; i < s.length(); i++) {
	        	segment = segment + s.substring(i, i+1);
	        	int number = (Integer.valueOf(segment));

	        	if(number % checker == 0 && number/checker > 32) {
		            sb = sb.append((char)(number/checker));
		            segment = "";
	        	}
	        }
	        
	        return sb.toString();
	    }
}
