/*
 * Static helpers that supply the pieces of a PDF report: the logo image, formatted date text,
 * English month and weekday names, and a grid of formatted measurement values. getLogo finds the
 * configured logo document to take its file extension, reads the image bytes through getLogoBytes
 * and builds an iText Image from them. getValuesPdf places each measurement row into a
 * caller-owned String grid of at least 16 rows and 13 columns, chosen by section, subsection and
 * the last character of the measure code. Failures surface as CenBusinessRuleException with code
 * -100 and a message from the supplied error bundle. No state is kept besides two message-key
 * constants, so the methods can be called in any order.
 */
package com.cydenex.ocen.operacion.helper;

import com.lowagie.text.Image;
import com.lowagie.text.ImgWMF;
import com.lowagie.text.Jpeg;
import com.lowagie.text.pdf.codec.BmpImage;
import com.lowagie.text.pdf.codec.GifImage;
import com.lowagie.text.pdf.codec.PngImage;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.bundle.CenResourceBundle;

import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Every member is static and no instance field exists, so callers use the methods directly and
 * share nothing between calls except the constant message keys.
 */
public class CenOpePaDiRawecPdfHelper {

	/**
	 * Key looked up in the caller's error bundle, and also passed as the error identifier, when
	 * image decoding or grid filling fails for a reason other than a business-rule exception.
	 */
	private static final String _ERRORWHILEEXECUTINGMETHOD =
			     "ErrorWhileExecutingMethod";


			/**
			 * Key looked up in the error bundle, and passed as the identifier, for every failure
			 * while reading the logo bytes from the database.
			 */
			private static final String _CEN_ERR_OPERATING_DB =
			         "ErrorWhileOperatingDatabase";

 
	
	//getLogo
		protected static Image getLogo(ResourceBundle errorBundle, Connection conn)
							throws CenBusinessRuleException, SQLException {
		// Stays null unless the bytes are non-empty and the extension is one of the accepted ones,
		// so callers must handle a null logo.
		Image imagen = null;
		
		// Starts empty so that, when no document row matches the logo code, the extension test
		// below fails and no image is built, although the byte read still runs.
		String strExt = "";
		String logo = null;
 
			// The logo's document code comes from shared configuration; it filters both the
			// document search here and the binary read in getLogoBytes.
			logo = CenOpeShared.getPadiRawecLogo();
			
	    /**1.1 OBTENER DOCUMENTO PARA SACAR LA EXTENSION
	     * ------------------------ */
	    
	    Vector vDocum = CenbdtDocumentos.search(conn, "COD_DOCUM='" + logo + "'", null);
	    // Only the first matching row is used; further rows with the same code are ignored.
	    if (!vDocum.isEmpty()) {
	      CenbdtDocumentos docum = (CenbdtDocumentos)vDocum.get(0);
	      String strPath = docum.getPathDocum();
	      // The stored path is preferred, and the plain file name is the fallback when the path is
	      // null or empty.
	      if (strPath == null || strPath.equals("")) {
	        strPath = docum.getNombreFichero();
	      }
	      // Default when a row exists but neither path nor file name gives a usable extension, for
	      // instance a name with no dot.
	      strExt = ".jpg";
	      if (strPath != null && !strPath.equals("")) {
	        // The test is greater than zero, not zero or more, so a name whose only dot is its
	        // first character keeps the .jpg default; otherwise the text from the first dot to the
	        // end is taken, so "logo.PNG" gives ".PNG".
	        if (strPath.indexOf('.') > 0) {
	          strExt = strPath.substring(strPath.indexOf('.'), strPath.length());
	        }
	      }
	    }
	    // Lower-casing lets the comparisons below match names written in any case, turning ".PNG"
	    // into ".png".
	    strExt = strExt.toLowerCase();
		
	    
	    /**
	     *  2  OBTENER BYTES LOGO       
	     *  --------------------------
	     */

	    try {	      
	   	  // Database failures arrive here already converted to CenBusinessRuleException by
	   	  // getLogoBytes and are passed on unchanged by the first catch below.
	   	  byte[] bRes = getLogoBytes(errorBundle, conn, logo);

	      // An empty byte array or any extension outside this list skips image creation and leaves
	      // the result null; ".ps" and ".eps" pass the test but have no branch of their own.
	      if(bRes.length > 0 && (strExt.equals(".jpg") || strExt.equals(".bmp") || 
	         strExt.equals(".ps") ||  strExt.equals(".eps") || strExt.equals(".gif") ||
	         strExt.equals(".png") ||  strExt.equals(".wmf"))) {
              if (strExt.equals(".jpg")) 
              {
                imagen = new Jpeg(bRes);
                // setOriginalType records which source format the Image object was built from, in
                // each branch alike.
                imagen.setOriginalType(Image.ORIGINAL_JPEG);
              }
              else if (strExt.equals(".bmp")) 
              {
                imagen = BmpImage.getImage(bRes);
                imagen.setOriginalType(Image.ORIGINAL_BMP);
              }
              else if (strExt.equals(".gif")) 
              {
                GifImage gif = new GifImage(bRes);
                // iText numbers GIF frames from 1, so this takes the first frame of the file.
                imagen = gif.getImage(1);
                imagen.setOriginalType(Image.ORIGINAL_GIF);
              }
              else if (strExt.equals(".png")) 
              {
                imagen = PngImage.getImage(bRes);
                imagen.setOriginalType(Image.ORIGINAL_PNG);
              }
              else if (strExt.equals(".wmf")) 
              {
                imagen = ImgWMF.getInstance(bRes);
                imagen.setOriginalType(Image.ORIGINAL_WMF);
              }
						  // Whichever branch ran, the returned Image is the one from
						  // Image.getInstance, which picks the decoder from the header of the
						  // bytes; the branches above only decide that this line is reached.
						  imagen = Image.getInstance(bRes);
		      } 				
	    }
			catch (CenBusinessRuleException bex) { 
 				// Rethrown as is so that the database code and message set by getLogoBytes reach
 				// the caller instead of being wrapped a second time as a generic method error.
 				throw bex; 
			}
 	   	catch (Exception ex) {
         // Any other failure, such as a decoder rejecting the bytes, is printed and then wrapped
         // with code -100, the method-error message from the bundle and the stack trace text.
         ex.printStackTrace();
         throw new CenBusinessRuleException (-100,  _ERRORWHILEEXECUTINGMETHOD
             ,errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD), Exception_helper.getStackTrace(ex));
      }	 
	 
	 return imagen;
	}  
	//fgetLogo
	
	
	//getLogoBytes
	protected static byte[] getLogoBytes(ResourceBundle errorBundle, Connection conn, String logo)
			        				throws CenBusinessRuleException{
		
		// Log handle used only by the catch blocks to record failures with a timestamp before they
		// are converted.
		Log logInstance = null;
		logInstance = Log.getInstance(); /* Log Handle */
		
    // Return parameter
    byte[] byteresultado = null;
    try {
      // CampoBinarioOracle streams the DOC_BYTES column of the CENBDT_DOCUMENTOS row whose
      // COD_DOCUM equals the logo code into the byte stream; the stream's contents become the
      // result.
      CampoBinarioOracle pCB = new CampoBinarioOracle();
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      pCB.obtenerCampoBinario(out, conn, "CENBDT_DOCUMENTOS", "DOC_BYTES", "COD_DOCUM ='" + logo + "'");
      byte[] pByte = out.toByteArray();
	  // On success the result is the array taken from the stream, which is empty rather than null
	  // when nothing was written into it.
	  byteresultado = pByte;			
    } catch (SQLException e) {
			// Each of the three catches logs the same way and converts to a
			// CenBusinessRuleException with code -100 and the database-error message; errorBundle
			// is cast to CenResourceBundle here, so callers must pass that type or the cast itself
			// fails inside the handler.
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");	
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_OPERATING_DB
						, ((CenResourceBundle) errorBundle).getString(_CEN_ERR_OPERATING_DB)); 
    } catch (BusinessRuleException e) {
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");	
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_OPERATING_DB
						, ((CenResourceBundle) errorBundle).getString(_CEN_ERR_OPERATING_DB)); 
    } catch (Exception e){
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() +"]");	
			throw Exception_helper.convertToCenBusinessRuleException(e, -100, _CEN_ERR_OPERATING_DB
						, ((CenResourceBundle) errorBundle).getString(_CEN_ERR_OPERATING_DB)); 
		}				
		return byteresultado; 			  
	}
	//fgetLogoBytes

	
	//getDescMonth
	protected static String getDescMonth(int iMonth) {		
		String lsMonth = "";
		// Indexes follow the zero-based Calendar.MONTH values, so the value 2 from
		// calendar.get(Calendar.MONTH) gives "March"; any number outside 0 to 11 falls through and
		// returns the empty string.
		switch (iMonth){
		case 0 : lsMonth = "January"; 
				break;
		case 1 : lsMonth = "February"; 
				break;
		case 2 : lsMonth = "March"; 
				break;
		case 3 : lsMonth = "April"; 
				break;
		case 4 : lsMonth = "May"; 
				break;
		case 5 : lsMonth = "June"; 
				break;
		case 6 : lsMonth = "July"; 
				break;
		case 7 : lsMonth = "August"; 
				break;
		case 8 : lsMonth = "September"; 
				break; 
		case 9 : lsMonth = "October"; 
				break; 
		case 10 : lsMonth = "November"; 
				break;
		case 11 : lsMonth = "December"; 
				break;
		}		 
		return lsMonth;
	}
	//fgetDescMonth
			 
	
	//getDescDay
	protected static String getDescDay(int iDay) {		
		String lsMonth = "";
		// Indexes follow Calendar.DAY_OF_WEEK, where Calendar.SUNDAY is 1 and Calendar.SATURDAY is
		// 7, so 2 gives "Monday"; 0, 8 or any other value returns the empty string.
		switch (iDay){
		case 1 : lsMonth = "Sunday"; 
		       break;
		case 2 : lsMonth = "Monday"; 
		       break;
		case 3 : lsMonth = "Tuesday"; 
		       break;
		case 4 : lsMonth = "Wednesday"; 
		       break;
		case 5 : lsMonth = "Thursday"; 
		       break;
		case 6 : lsMonth = "Friday"; 
		       break;
		case 7 : lsMonth = "Saturday"; 
		       break;
		}		 
		return lsMonth;
	}
	//fgetDescDay
	
	
	/**
	 * dateTimeToString
	 * 
	 * @param fecha a formatear
	 * @return fecha Formateada
	 */
	protected static String dateTimeToString(Date fecha) {

		// A null date returns the empty string rather than throwing.
		if (fecha != null){
			// Fecha a formato día/mes/año horas:minutos
		    String szDateParseString="dd/MM/yyyy HH:mm";
		    // HH is the 24-hour clock, so a time of nine in the evening prints its hour as 21; a
		    // new formatter is made on each call because SimpleDateFormat instances are not safe
		    // to share between threads.
		    SimpleDateFormat fmtDateFormatter = new SimpleDateFormat(szDateParseString);
		    // The java.sql.Date's milliseconds are carried into a Timestamp so the hours and
		    // minutes stored in the value are printed, in the JVM's default time zone.
		    Timestamp ts = new java.sql.Timestamp(fecha.getTime());
		    if (ts != null) {
              //convertir TimeStamp a String
		      return ( fmtDateFormatter.format(ts)).toString();    
		    } else {
		    	return "";
		    }			
		} else {
			return "";
		}
	}
	//fdateTimeToString		

	
	//getValuesPdf
	protected static void getValuesPdf(ResourceBundle errorBundle,  Object[][] valuesMeasurements, String[][] valuesPdf)
			                    throws CenBusinessRuleException{
		String apartado = null;
		String subApartado 	= null;
		String medida = null;
		String periodicidad = null;
		String valor = "";
		String medicion = "";
		// Grouped pattern with exactly two decimals: a value string "1234.5" prints as "1,234.50"
		// and "0.456" as "0.46", using the default locale's separator symbols.
		String formatDecimal = "###,###,###,###,###,##0.00";
		NumberFormat formatoDecimal = new DecimalFormat(formatDecimal);
		
		
		try {
			
			// A null input array writes nothing, so the grid keeps whatever the caller put in it.
			if (valuesMeasurements != null){
				// Each row is read at fixed positions: index 0 is the section, 1 the subsection, 4
				// the measure code and 6 the value text; a row shorter than seven entries or
				// holding non-String objects there fails and is reported by the catch at the end.
				int lengthMea = valuesMeasurements.length;
				for (int i=0; i<lengthMea; i++){
					apartado = (String)valuesMeasurements[i][0];
					subApartado = (String)valuesMeasurements[i][1];
					medida = (String)valuesMeasurements[i][4];
					// The periodicity is the last character of the measure code and picks the row
					// offset inside a section's block: day adds 0, month 1, year 2 and the
					// since-code adds 3; an empty code fails here.
					periodicidad = String.valueOf(medida.charAt(medida.length() - 1));
					valor = (String)valuesMeasurements[i][6];
					medicion = "";
					// A null or blank value stores the empty string, which overwrites any earlier
					// text in that cell; a non-numeric value throws NumberFormatException.
					if ( (valor != null) && !(valor.trim().equals("")) ){
						medicion = formatoDecimal.format(Double.valueOf(valor).doubleValue());
					}
					
					// Power section fills rows 0 to 3 with columns 1 to 12, one column per
					// subsection. Example: a gross-energy row whose code ends in the month code
					// and whose value is "1234.5" sets valuesPdf[1][1] to "1,234.50".
					if (apartado.equals(CenOpeShared.getPadiRawecPowerSection()) ){

						// Subsections, and periodicity codes, that match none of the listed
						// constants are skipped without writing anything; when two input rows map
						// to the same cell, the later one wins.
						if (subApartado.equals(CenOpeShared.getPadiRawecPowerGrossEnergy()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][1] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerPowerPlantConsTransf1()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][2] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerPowerPlantConsTransf2()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][3] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerPowerPlantConsAux()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][4] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerDesalinatedTransf1()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][5] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerDesalinatedTransf2()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][6] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerDesalinatedAux()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][7] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerGenTransLossUnit()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][8] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerGenTransLossPercent()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][9] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerImportedGeneration()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][10] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.PEPadiRawecPowerExportedGeneration()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][11] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][11] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][11] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][11] = medicion;
							}							
						} else if (subApartado.equals(CenOpeShared.getPadiRawecPowerNetEneGen()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[0][12] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[1][12] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[2][12] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[3][12] = medicion;
							}							
						}						
					} else if (apartado.equals(CenOpeShared.getPadiRawecSteamSection()) ){
						if (subApartado.equals(CenOpeShared.getPadiRawecSteamGross()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[4][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[5][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[6][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[7][1] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecSteamForPower()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[4][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[5][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[6][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[7][2] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecSteamForDiference()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[4][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[5][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[6][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[7][3] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecSteamHHP()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[4][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[5][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[6][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[7][4] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecSteamHP()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[4][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[5][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[6][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[7][5] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecSteamMP()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[4][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[5][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[6][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[7][6] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecSteamLP()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[4][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[5][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[6][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[7][7] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecSteamTotalNet()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[4][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[5][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[6][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[7][8] = medicion;
							}							
						}						
					} else if (apartado.equals(CenOpeShared.getPadiRawecWaterSection()) ){
						if (subApartado.equals(CenOpeShared.getPadiRawecWaterBoilHHP()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][1] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterBoilMP()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][2] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterBoilNetPR()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][3] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterDemineralSteamCond()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][4] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterDemineralDesal()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][5] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterDemineralGross()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][6] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][6] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterDemineralPowerPlant()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][7] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterDemineralNetPR()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][8] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterDesaltGross()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][9] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterDesaltPowerPlant()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][10] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterDesaltNetPR()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][11] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][11] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][11] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][11] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecWaterTotalNet()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[8][12] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[9][12] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[10][12] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[11][12] = medicion;
							}							
						}						
					} else if (apartado.equals(CenOpeShared.getPadiRawecFuelSection()) ){
						if (subApartado.equals(CenOpeShared.getPadiRawecFuelDailyEntry()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][1] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][1] = medicion;
							}								
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecFuelStockYesterday()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][2] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][2] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecFuelStockToday()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][3] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][3] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecFuelDailyCons()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][4] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][4] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecFuelNetHeatRate()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][5] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][5] = medicion;
							}							
						}						
					} else if (apartado.equals(CenOpeShared.getPadiRawecGasSection()) ){
						if (subApartado.equals(CenOpeShared.getPadiRawecGasDailyEntry()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][7] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][7] = medicion;
							}								
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecGasStockYesterday()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][8] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][8] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecGasStockToday()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][9] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][9] = medicion;
							}							
						}  else if (subApartado.equals(CenOpeShared.getPadiRawecGasDailyCons()) ){
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodDay()) ){
								valuesPdf[12][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodMonth()) ){
								valuesPdf[13][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodYear()) ){
								valuesPdf[14][10] = medicion;
							}
							if ( periodicidad.equals(CenOpeShared.getPadiRawecConfMedidaCodSincePocd()) ){
								valuesPdf[15][10] = medicion;
							}							
						}						
					}
					
				}
				
			}
			
		}
		
		catch (Exception ex) {
			// Every failure inside the loop, including short arrays, wrong element types and
			// unparsable numbers, is printed and rethrown as a CenBusinessRuleException with code
			// -100, the method-error message and the stack trace; cells already written before the
			// failure stay filled.
			ex.printStackTrace();
			throw new CenBusinessRuleException (-100, _ERRORWHILEEXECUTINGMETHOD 
	                           ,errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD), Exception_helper.getStackTrace(ex));
		}	
			 
	}
	//fgetValuesPdf
	
	
	
	/**
	 * convDateCal
	 * 
	 * @param strFecGen cadena dd/MM/yyyy a convertir a calendar con 0 horas 0 min 0 seg
	 * @return Calendar
	 */
	public static Calendar convDateCal (String strFecGen)
	{
		
		// Fixed positions assume the exact dd/MM/yyyy layout: characters 0 and 1 are the day, 3
		// and 4 the month and 6 to 9 the year; a shorter string throws
		// StringIndexOutOfBoundsException and non-digits throw NumberFormatException.
		String strDay = strFecGen.substring(0,2);
		String strMonth = strFecGen.substring(3,5);
		String strYear = strFecGen.substring(6, 10);	
		// Starts from the current moment in the default time zone, so any field not set below
		// keeps its current value.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.DATE, Integer.parseInt(strDay));
		// Calendar months are zero-based, so the text month 11 is stored as 10 and 01 as 0.
		calendar.set(Calendar.MONTH, Integer.parseInt(strMonth) - 1);
		calendar.set(Calendar.YEAR, Integer.parseInt(strYear));
		// Hour, minute and second are cleared so the result stands for the start of the given day.
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);

		return calendar;
	}
	//fconvDateCal
	
	
}
