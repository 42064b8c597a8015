/*
 * Builds the content of a plant operation PDF report: the header logo, a grid of formatted text
 * cells and a load-curve chart. getLogo reads a document row to pick a file extension, then takes
 * the image bytes from getLogoBytes. getValuesPdf fills a caller-supplied String grid from
 * measurement rows, unavailability rows and capacity-test rows. It then derives availability
 * percentages from cells it has already written, using stringToDouble, getNumDayMonth and
 * getNumDayYear. createGraph builds its dataset through getDataSet and draws the chart straight
 * onto the PdfWriter's page. Every helper turns an unexpected exception into a
 * CenBusinessRuleException with code -100, using a message key looked up in the caller's error
 * bundle.
 */
package com.cydenex.ocen.operacion.helper;

import com.lowagie.text.Image;
import com.lowagie.text.ImgWMF;
import com.lowagie.text.Jpeg;
import com.lowagie.text.pdf.DefaultFontMapper;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfTemplate;
import com.lowagie.text.pdf.PdfWriter;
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

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.LineAndShapeRenderer;
import org.jfree.data.category.DefaultCategoryDataset;


/**
 * Holds only static helpers and keeps no state between calls, so each method depends only on its
 * arguments and the values CenOpeShared returns.
 */
public class CenOpePaDiGlobal3PdfHelper {
	/**
	 * Bundle key that every generic failure path looks up, both to name the error and to fetch its
	 * localized text.
	 */
	private static final String _ERRORWHILEEXECUTINGMETHOD = "ErrorWhileExecutingMethod";
	/**
	 * Bundle key used only by getLogoBytes, which reports all its failures as database errors,
	 * whatever their real cause.
	 */
	private static final String _CEN_ERR_OPERATING_DB      = "ErrorWhileOperatingDatabase";
  
  private static final int	_NUM_COL = 17;
	
	/**
	 * Method to recover the image from cenbdt_documentos
	 * 
	 * @param errorBundle
	 * @param conn
	 * @return Image
	 * @exception SQLException,CenBusinessRuleException
	 */
	protected static Image getLogo(ResourceBundle errorBundle, Connection conn)
		throws CenBusinessRuleException, SQLException {
			
			// Stays null unless a document row exists, the bytes are non-empty and the extension
			// is in the accepted list, so callers must handle a null logo.
			Image imagen = null;
			// An empty extension means no document row was found; it matches none of the accepted
			// extensions, so the method then returns null.
			String strExt = "";
			String logo = null;
			
			// The document code comes from shared configuration and is reused below as the key for
			// the binary read, so the lookup and the bytes always refer to the same code.
			logo = CenOpeShared.getPadiG3ECodGraf ();
			// Recovered of datafile.
			Vector vDocum = CenbdtDocumentos.search(conn, "COD_DOCUM='" + logo + "'", null);
			// Only the first matching row is used; any further rows with the same code are
			// ignored.
			if (vDocum.size() > 0) {
				CenbdtDocumentos docum = (CenbdtDocumentos) vDocum.get(0);
				String strPath = docum.getPathDocum();
				// The stored path takes priority, and the plain file name is used only when the
				// path is null or empty.
				if (strPath == null || strPath.equals("")) {
					strPath = docum.getNombreFichero();
				}
				// When a row exists but its name has no usable dot, the bytes are read as a JPEG
				// by default.
				strExt = ".jpg";
					
				// The extension runs from the first dot to the end, so "logo.png" gives ".png" but
				// "logo.v2.png" gives ".v2.png", which matches none of the accepted extensions and
				// yields null. The "> 0" test means a name that starts with a dot keeps the ".jpg"
				// default.
				if (strPath != null && !strPath.equals("") && strPath.indexOf(".") > 0) {
					strExt = strPath.substring(strPath.indexOf("."), strPath.length());
				}
			}
	 	
			// Lower-casing makes the check below case-insensitive, so ".PNG" is accepted as
			// ".png".
			strExt = strExt.toLowerCase();
			try {
				// gets the resource contents
				byte[] bRes = getLogoBytes(errorBundle, conn, logo);
				// The extension must be in this list and the byte array must be non-empty; an
				// empty BLOB returns null and throws nothing.
				if (bRes.length > 0 && (strExt.equals(".jpg") || strExt.equals(".bmp")
						|| strExt.equals(".ps") || strExt.equals(".eps") 
						|| strExt.equals(".gif") || strExt.equals(".png") 
						|| strExt.equals(".wmf"))
				) {
	
					if (strExt.equals(".jpg")) {
						imagen = new Jpeg(bRes);
						imagen.setOriginalType(Image.ORIGINAL_JPEG);
					} else if (strExt.equals(".bmp")) {
						imagen = BmpImage.getImage(bRes);
						imagen.setOriginalType(Image.ORIGINAL_BMP);
					} else if (strExt.equals(".gif")) {
						GifImage gif = new GifImage(bRes);
						// iText numbers GIF frames from 1, so this takes the first frame of the
						// GIF.
						imagen = gif.getImage(1);
						imagen.setOriginalType(Image.ORIGINAL_GIF);
					} else if (strExt.equals(".png")) {
						imagen = PngImage.getImage(bRes);
						imagen.setOriginalType(Image.ORIGINAL_PNG);
					} else if (strExt.equals(".wmf")) {
						imagen = ImgWMF.getInstance(bRes);
						imagen.setOriginalType(Image.ORIGINAL_WMF);
					}
					// Once the extension is accepted, the image that is returned is the one
					// Image.getInstance builds from the same bytes.
					imagen = Image.getInstance(bRes);
				}
				
				return imagen;
		
			} catch (com.cydenex.ocen.util.CenBusinessRuleException cbrex) {
				// Business-rule exceptions from getLogoBytes are rethrown as they are, so their
				// database error key is not replaced by the generic one below.
				throw cbrex;
			} catch (Exception ex) {
				ex.printStackTrace();
				throw new com.cydenex.ocen.util.CenBusinessRuleException(
								-100,
								_ERRORWHILEEXECUTINGMETHOD,
								errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
								Exception_helper.getStackTrace(ex));
			}

	 } // end getLogo

	 /**
	  * Method to recover an array of resources bytes attached to a code graphic
	  * 
	  * @param errorBundle
	  * @param conn
	  * @param logo The code graphic
	  * @return byte[] containing an array of resources bytes attached to the code graphic
	  * @exception CenBusinessRuleException
	  */
	 protected static byte[] getLogoBytes(ResourceBundle errorBundle, 
		 	Connection conn, String logo) throws CenBusinessRuleException {

			// The logger is fetched before the try block so that all three handlers can write to
			// it.
			Log logInstance = null;
			logInstance     = Log.getInstance();
			 
			byte[] byte_resultado = null;
			
		 try {
		 	
		 	// Campo Binario.
		 	CampoBinarioOracle pCB = new CampoBinarioOracle();
		 
		 	// The binary column is streamed into memory, so the whole document is held as one byte
		 	// array.
		 	ByteArrayOutputStream out = new ByteArrayOutputStream();
		 	// Reads the DOC_BYTES column of CENBDT_DOCUMENTOS for the row whose COD_DOCUM equals
		 	// the logo code; the condition text is built by plain string concatenation.
		 	pCB.obtenerCampoBinario(out, conn, "CENBDT_DOCUMENTOS",
							"DOC_BYTES",
							"COD_DOCUM " + "='" + logo + "'");
				
				// If no bytes are written to the stream, the result is an empty array rather than
				// null, and getLogo treats that as "no logo".
				byte_resultado = out.toByteArray();
				
			 return byte_resultado;	 		
        
     } catch (java.sql.SQLException sqlexc) {
     	 // Each handler logs the current timestamp and the exception text before converting it.
     	 // The specific catches come before the general one, so each type keeps its own log line.
     	 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + sqlexc.toString() + "]");
				// The error bundle is cast to CenResourceBundle here, so callers must pass that
				// type; any other bundle would make the handler itself throw a ClassCastException.
				throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(
					sqlexc, -100, _CEN_ERR_OPERATING_DB, ((CenResourceBundle) errorBundle).getString(_CEN_ERR_OPERATING_DB));
     
     } catch (BusinessRuleException bex) {
     	 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + bex.toString() + "]");
				throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(
					bex, -100, _CEN_ERR_OPERATING_DB, ((CenResourceBundle) errorBundle).getString(_CEN_ERR_OPERATING_DB));
     
     } catch (Exception ex) {
     	 logInstance.error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString()
					+ "]: Error [" + ex.toString() + "]");
				throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(
					ex, -100, _CEN_ERR_OPERATING_DB, ((CenResourceBundle) errorBundle).getString(_CEN_ERR_OPERATING_DB));
		 }

	 } // end getLogoBytes
	 


	/**
	 * gets the descMonth.
	 * @param iMonth		Index Month
	 * @return lsMonth		 description Month
	 */
	protected static String getDescMonth(int iMonth) {
		 // Indexes are zero-based, matching Calendar.MONTH, so 0 gives "Enero" and 11 gives
		 // "Diciembre". Any other value returns an empty string.
		 String lsMonth   = "";

		 switch (iMonth){
			case 0 : lsMonth = "Enero";
				 break;
			case 1 : lsMonth = "Febrero";
				 break;
			case 2 : lsMonth = "Marzo";
				 break;
			case 3 : lsMonth = "Abril";
				 break;
			case 4 : lsMonth = "Mayo";
				 break;
			case 5 : lsMonth = "Junio";
				 break;
			case 6 : lsMonth = "Julio";
				 break;
			case 7 : lsMonth = "Agosto";
				 break;
			case 8 : lsMonth = "Septiembre";
				 break;
			case 9 : lsMonth = "Octubre";
				 break;
			case 10: lsMonth = "Noviembre"; 
				 break;
			case 11: lsMonth = "Diciembre";
				 break;
		 }
		 return lsMonth;
	}
	
	/**
	 * gets the descDay.
	 * @param iDay		Index Day
	 * @return lsMonth	 description day
	 */
	protected static String getDescDay(int iDay) {
		 // Indexes follow Calendar.DAY_OF_WEEK, where 1 is Sunday, so 1 gives "Domingo" and 7
		 // gives "Sábado". Values outside 1 to 7 return an empty string.
		 String lsMonth	= "";

		 switch (iDay){
			case 1 : lsMonth = "Domingo";
				 break;
			case 2 : lsMonth = "Lunes";
				 break;
			case 3 : lsMonth = "Martes";
				 break;
			case 4 : lsMonth = "Mi\u00e9rcoles";
				 break;
			case 5 : lsMonth = "Jueves";
				 break;
			case 6 : lsMonth = "Viernes";
				 break;
			case 7 : lsMonth = "S\u00e1bado";
				 break;
		 }
		 return lsMonth;
	}
  
  
	/**
	 * Converts an java.sql.Date in a java.lang.String
	 * 
	 * @param: Date, fecha
	 * @return: String
	 */
	protected static String dateTimeToString(Date fecha) {
	    // A null date returns an empty string instead of throwing.
	    if(fecha!=null){

	      // Uses a 24-hour clock with day first, so a java.sql.Date that carries a time of 14:05
	      // is shown with "14:05" after the date.
	      final String _szDateParseString = "dd/MM/yyyy HH:mm";
	      SimpleDateFormat fmtDateFormatter = new SimpleDateFormat(_szDateParseString);
	      // Converting to a Timestamp keeps the millisecond value, so the hour and minute survive
	      // formatting. The ts null check that follows can never fail.
	      Timestamp ts = new Timestamp(fecha.getTime());
	      if(ts!=null)
	        return new String( fmtDateFormatter.format(ts).toString() );
	      else
	        return new String("");
	    }
	    else
	      return new String("");
	 }

  /**
   * Create valuesPdf
   */
  protected static void getValuesPdf(ResourceBundle errorBundle, 
                                     Object [][] valuesMeasurements, 
                                     Object [][] valuesIndispEnergy, 
                                     Object [][] valuesIndispNumber, 
                                     Object [] valuesTestCapacity,
                                     String [][] valuesPdf,
					  								 java.util.Date datFecGen)
                throws CenBusinessRuleException {      
     // Fills valuesPdf in place. It must already have at least 22 rows and 17 columns, and the
     // availability cells read near the end must hold non-null strings; otherwise trim() fails and
     // the whole call becomes a CenBusinessRuleException.
     String apartado      = null;
     String subApartado   = null;
     String medida        = null;
     String columna       = null;
     String periodicidad  = null;
     String elemento      = null;

     int lengthMea         = 0;
     int lengthIndEner     = 0;
     int lengthIndNum      = 0;
     int lengthTestCapacity  = 0;
     int col               = 0;
     
		 // A null input array is treated as having no rows, so its loop below is simply skipped.
		 if (valuesMeasurements != null)
     	lengthMea     = valuesMeasurements.length;
		if (valuesIndispEnergy != null)
     	lengthIndEner = valuesIndispEnergy.length;
		if (valuesIndispNumber != null)
     	lengthIndNum  = valuesIndispNumber.length;
		if (valuesTestCapacity != null)
     	lengthTestCapacity = valuesTestCapacity.length;
     
     // colPotencia starts at column 12 of row 13, where the capacity-test power values land.
     // colHorIn starts at column 1 of rows 6 to 8, where energy unavailability is written. Both
     // advance together in the availability loop.
     int colPotencia  = 12;
     int colHorIn     = 1;
     double potencia  = 0;
     double numHoras  = 0;
     double eIndisp   = 0;
     double disp      = 0;
     double dIndisp   = 0.0;
     String dispDiaria   = "";
     String dispMensual  = "";
     String dispAnual	= "";
     // Default text for unavailability; it is overwritten before any use in the loops below.
     String indisp			= "0.00";
     String valor       = "";
     String medicion    = "";
     String sFecha      = "";
     String sPotencia   = "";
     // Write position for capacity-test values. It is declared outside the measurement loop, so it
     // keeps advancing across all test rows instead of restarting for each one.
     int colum          = 12;
	 // Once this becomes true, no later capacity-test measurement writes any dates or powers.
	 boolean bTestCapacity = false;
     
     try {
			String sDecimalFormatMask = CenOpeShared.getOpePadiDecimalFormatMask();
			String sIntegerFormatMask = CenOpeShared.getOpePadiIntegerFormatMask();
			// Change of delimitator
			char   sGroupingSeparator = CenOpeShared.getOpePadiGroupSeparatorChar().charAt(0);
			char   sDecimalSeparator  = CenOpeShared.getOpePadiDecimalSeparatorChar().charAt(0);
			
			// The configured masks use 'D' and 'G' as placeholders for the decimal and grouping
			// characters. These are swapped for the configured characters before the masks are
			// applied.
			sIntegerFormatMask = sIntegerFormatMask.replace('D', sDecimalSeparator);
			sIntegerFormatMask = sIntegerFormatMask.replace('G', sGroupingSeparator);
			sDecimalFormatMask = sDecimalFormatMask.replace('D', sDecimalSeparator);
			sDecimalFormatMask = sDecimalFormatMask.replace('G', sGroupingSeparator);
			DecimalFormat formatoDecimal = new DecimalFormat();
			DecimalFormat formatoEntero = new DecimalFormat();
			// The symbols must be set on both formatters before applyLocalizedPattern, because a
			// localized pattern is read using the formatter's current symbols. Doing it in the
			// other order would misread the mask's separators.
			DecimalFormatSymbols formattersymbols = formatoDecimal.getDecimalFormatSymbols();
				
			// Capacity-test dates are shown as day-month-year joined by hyphens, with no time.
			SimpleDateFormat formatoDate = new SimpleDateFormat("dd-MM-yyyy");
				
			formattersymbols.setDecimalSeparator(sDecimalSeparator);
			formattersymbols.setGroupingSeparator(sGroupingSeparator);
			formatoDecimal.setDecimalFormatSymbols(formattersymbols);
			formatoEntero.setDecimalFormatSymbols(formattersymbols);
			formatoDecimal.applyLocalizedPattern(sDecimalFormatMask);
			formatoEntero.applyLocalizedPattern(sIntegerFormatMask);
              
			/** Measures **/
			for (int i=0;i<lengthMea;i++) {
				apartado     = (String) valuesMeasurements[i][0];
				subApartado  = (String) valuesMeasurements[i][1];
				medida       = (String) valuesMeasurements[i][4];      
				valor        = (String) valuesMeasurements[i][6];
				// A null or blank value writes an empty string, which clears the target cell
				// rather than leaving its previous content.
				medicion	 = "";

				if (valor != null && !valor.trim().equals(""))	   
					medicion = formatoDecimal.format(Double.valueOf(valor).doubleValue());

				// The measure tests are separate if statements, not else-if, so every matching
				// branch writes. Rows 0, 1 and 2 hold the D, M and A variants; each of the four TG
				// units takes four adjacent columns, starting at columns 1, 5, 9 and 13.
				if (apartado.equals(CenOpeShared.getPadiG3EBalEnergia())) {
					if (subApartado.equals(CenOpeShared.getPadiG3ETG1())) {
						if (medida.equals(CenOpeShared.getPadiG3EEBrutaD())) {
							valuesPdf[0][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaD())) {
							valuesPdf[0][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaD())) {
							valuesPdf[0][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxD())) {
							valuesPdf[0][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaM())) {
							valuesPdf[1][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaM())) {
							valuesPdf[1][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaM())) {
							valuesPdf[1][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxM())) {
							valuesPdf[1][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaA())) {
							valuesPdf[2][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaA())) {
							valuesPdf[2][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaA())) {
							valuesPdf[2][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxA())) {
							valuesPdf[2][4] = medicion;
						}
					} else if (subApartado.equals(CenOpeShared.getPadiG3ETG2())) {
						if (medida.equals(CenOpeShared.getPadiG3EEBrutaD())) {
							valuesPdf[0][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaD())) {
							valuesPdf[0][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaD())) {
							valuesPdf[0][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxD())) {
							valuesPdf[0][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaM())) {
							valuesPdf[1][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaM())) {
							valuesPdf[1][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaM())) {
							valuesPdf[1][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxM())) {
							valuesPdf[1][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaA())) {
							valuesPdf[2][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaA())) {
							valuesPdf[2][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaA())) {
							valuesPdf[2][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxA())) {
							valuesPdf[2][8] = medicion;
						}
					} else if (subApartado.equals(CenOpeShared.getPadiG3ETG3())) {
						if (medida.equals(CenOpeShared.getPadiG3EEBrutaD())) {
							valuesPdf[0][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaD())) {
							valuesPdf[0][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaD())) {
							valuesPdf[0][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxD())) {
							valuesPdf[0][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaM())) {
							valuesPdf[1][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaM())) {
							valuesPdf[1][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaM())) {
							valuesPdf[1][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxM())) {
							valuesPdf[1][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaA())) {
							valuesPdf[2][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaA())) {
							valuesPdf[2][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaA())) {
							valuesPdf[2][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxA())) {
							valuesPdf[2][12] = medicion;
						}
					} else if (subApartado.equals(CenOpeShared.getPadiG3ETG4())) {
						if (medida.equals(CenOpeShared.getPadiG3EEBrutaD())) {
							valuesPdf[0][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaD())) {
							valuesPdf[0][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaD())) {
							valuesPdf[0][15] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxD())) {
							valuesPdf[0][16] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaM())) {
							valuesPdf[1][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaM())) {
							valuesPdf[1][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaM())) {
							valuesPdf[1][15] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxM())) {
							valuesPdf[1][16] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaA())) {
							valuesPdf[2][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaA())) {
							valuesPdf[2][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaA())) {
							valuesPdf[2][15] = medicion;
					   } if (medida.equals(CenOpeShared.getPadiG3EEAuxA())) {
							valuesPdf[2][16] = medicion;
						}
					} else if (subApartado.equals(CenOpeShared.getPadiG3ETV())) {
						if (medida.equals(CenOpeShared.getPadiG3EEBrutaD())) {
							valuesPdf[3][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaD())) {
							valuesPdf[3][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaD())) {
							valuesPdf[3][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxD())) {
							valuesPdf[3][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaM())) {
							valuesPdf[4][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaM())) {
							valuesPdf[4][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaM())) {
							valuesPdf[4][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxM())) {
							valuesPdf[4][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaA())) {
							valuesPdf[5][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaA())) {
							valuesPdf[5][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaA())) {
							valuesPdf[5][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxA())) {
							valuesPdf[5][4] = medicion;
						}
					}else if (subApartado.equals(CenOpeShared.getPadiG3EAux())) {
						if (medida.equals(CenOpeShared.getPadiG3EWTPD())) {
							valuesPdf[3][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECompGasD())) {
							valuesPdf[3][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECaptacionD())) {
							valuesPdf[3][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EWTPM())) {
							valuesPdf[4][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECompGasM())) {
							valuesPdf[4][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECaptacionM())) {
							valuesPdf[4][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EWTPA())) {
							valuesPdf[5][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECompGasA())) {
							valuesPdf[5][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECaptacionA())) {
							valuesPdf[5][9] = medicion;
						}
					}else if (subApartado.equals(CenOpeShared.getPadiG3EBalTot())) {
						if (medida.equals(CenOpeShared.getPadiG3EEBrutaD())) {
							valuesPdf[3][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaD())) {
							valuesPdf[3][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaD())) {
							valuesPdf[3][15] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxD())) {
							valuesPdf[3][16] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaM())) {
							valuesPdf[4][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaM())) {
							valuesPdf[4][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaM())) {
							valuesPdf[4][15] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxM())) {
							valuesPdf[4][16] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEBrutaA())) {
							valuesPdf[5][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EETeoricaA())) {
							valuesPdf[5][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EENetaA())) {
							valuesPdf[5][15] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EEAuxA())) {
							valuesPdf[5][16] = medicion;
						}
					}
				} else if (apartado.equals(CenOpeShared.getPadiG3EOperacion())) {
					if (subApartado.equals(CenOpeShared.getPadiG3EHorOpe())) {
						if (medida.equals(CenOpeShared.getPadiG3ETG1D())) {
							valuesPdf[9][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2D())) {
							valuesPdf[9][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3D())) {
							valuesPdf[9][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4D())) {
							valuesPdf[9][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVD())) {
							valuesPdf[9][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1M())) {
							valuesPdf[10][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2M())) {
							valuesPdf[10][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3M())) {
							valuesPdf[10][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4M())) {
							valuesPdf[10][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVM())) {
							valuesPdf[10][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1A())) {
							valuesPdf[11][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2A())) {
							valuesPdf[11][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3A())) {
							valuesPdf[11][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4A())) {
							valuesPdf[11][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVA())) {
							valuesPdf[11][5] = medicion;
						}  
					} else if (subApartado.equals(CenOpeShared.getPadiG3EArranques())) {
						// Starts are shown as whole numbers. longValue truncates toward zero, so a
						// stored "3.7" is shown as 3 and "-2.5" as -2.
						if (valor != null && !valor.trim().equals(""))	  
							medicion = formatoEntero.format(Double.valueOf(valor).longValue());             
						if (medida.equals(CenOpeShared.getPadiG3ETG1D())) {
							valuesPdf[9][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2D())) {
							valuesPdf[9][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3D())) {
							valuesPdf[9][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4D())) {
							valuesPdf[9][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVD())) {
							valuesPdf[9][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1M())) {
							valuesPdf[10][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2M())) {
							valuesPdf[10][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3M())) {
							valuesPdf[10][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4M())) {
							valuesPdf[10][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVM())) {
							valuesPdf[10][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1A())) {
							valuesPdf[11][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2A())) {
							valuesPdf[11][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3A())) {
							valuesPdf[11][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4A())) {
							valuesPdf[11][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVA())) {
							valuesPdf[11][10] = medicion;
						}  
					} else if (subApartado.equals(CenOpeShared.getPadiG3EFreqUtil())) {
						if (medida.equals(CenOpeShared.getPadiG3ETG1D())) {
							valuesPdf[9][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2D())) {
							valuesPdf[9][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3D())) {
							valuesPdf[9][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4D())) {
							valuesPdf[9][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVD())) {
							valuesPdf[9][15] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1M())) {
							valuesPdf[10][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2M())) {
							valuesPdf[10][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3M())) {
							valuesPdf[10][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4M())) {
							valuesPdf[10][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVM())) {
							valuesPdf[10][15] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1A())) {
							valuesPdf[11][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2A())) {
							valuesPdf[11][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3A())) {
							valuesPdf[11][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4A())) {
							valuesPdf[11][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVA())) {
							valuesPdf[11][15] = medicion;
						}  
					}else if (subApartado.equals(CenOpeShared.getPadiG3EFactCarga())) {
						if (medida.equals(CenOpeShared.getPadiG3ETG1D())) {
							valuesPdf[12][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2D())) {
							valuesPdf[12][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3D())) {
							valuesPdf[12][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4D())) {
							valuesPdf[12][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVD())) {
							valuesPdf[12][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1M())) {
							valuesPdf[13][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2M())) {
							valuesPdf[13][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3M())) {
							valuesPdf[13][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4M())) {
							valuesPdf[13][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVM())) {
							valuesPdf[13][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1A())) {
							valuesPdf[14][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2A())) {
							valuesPdf[14][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3A())) {
							valuesPdf[14][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4A())) {
							valuesPdf[14][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVA())) {
							valuesPdf[14][5] = medicion;
						}
					}
				} else if (apartado.equals(CenOpeShared.getPadiG3EMeteorologia())) {
					// Meteorology cells sit in columns 8 to 10 of rows 13 to 15, read as average,
					// maximum and minimum by row.
					if (subApartado.equals(CenOpeShared.getPadiG3ECondGen())) { 
						if (medida.equals(CenOpeShared.getPadiG3ETempR())) {
							valuesPdf[13][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EHumR())) {
							valuesPdf[13][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EPGasR())) {
							valuesPdf[13][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETempMax())) {
							valuesPdf[14][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EHumMax())) {
							valuesPdf[14][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EPGasMax())) {
							valuesPdf[14][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETempMin())) {
							valuesPdf[15][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EHumMin())) {
							valuesPdf[15][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EPGasMin())) {
							valuesPdf[15][10] = medicion;
						}
					}
				} else if (apartado.equals(CenOpeShared.getPadiG3EPrueba())) {
					// For each capacity-test measurement, the test entries are walked in order;
					// each entry holds a Timestamp in slot 0 and a power value in slot 1. Every
					// date measurement (TG1F–TG4F) writes each entry's date, and every power
					// measurement writes each entry's power, so the specific TG code does not
					// choose the cell.
					if (subApartado.equals(CenOpeShared.getPadiG3EPruCap())) { 
						int numFecha = 0;
						for (int k=0; k<lengthTestCapacity && !bTestCapacity; k++) {
							Object [] objValues = (Object [])valuesTestCapacity[k];
							Timestamp stFecha   = (Timestamp)objValues[0];
							sPotencia		    = objValues[1].toString();
							java.util.Date date = new Date(stFecha.getTime());
							sFecha	= formatoDate.format(date);
										
							// With four entries, the dates go into row 12, columns 12 to 15. When
							// the fourth date is written, colum is reset to 11, and the increment
							// below brings it back to 12, ready for the power values.
							if (medida.equals(CenOpeShared.getPadiG3ETG1F()) || medida.equals(CenOpeShared.getPadiG3ETG2F())
									|| medida.equals(CenOpeShared.getPadiG3ETG3F()) || medida.equals(CenOpeShared.getPadiG3ETG4F())) {
								valuesPdf[12][colum] = sFecha;
								numFecha++;
								if (numFecha == 4) {
									colum = 11;
								}
							} 
											
							// Power values follow the same path in row 13. After writing column
							// 15, the flag is set, which stops this loop and every later
							// capacity-test loop. With four entries, the powers fill columns 12 to
							// 15.
							if (medida.equals(CenOpeShared.getPadiG3ETG1P()) || medida.equals(CenOpeShared.getPadiG3ETG2P())
									|| medida.equals(CenOpeShared.getPadiG3ETG3P()) || medida.equals(CenOpeShared.getPadiG3ETG4P())) {
								valuesPdf[13][colum] = sPotencia;
											if (colum == 15)
												bTestCapacity = true;
							} 
							// colum advances once for each entry, even when the measurement
							// matched neither the date codes nor the power codes. A TVF or TVP row
							// therefore still moves the write position on.
							colum++;
						}
	
						// The TV test date and power are written straight from the measurement
						// value into column 16, not taken from the test entries.
						if (medida.equals(CenOpeShared.getPadiG3ETVF())) {
							valuesPdf[12][16] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVP())) {
							valuesPdf[13][16] = medicion;
						}
					} else if (subApartado.equals(CenOpeShared.getPadiG3EPotInst())) { 
						if (medida.equals(CenOpeShared.getPadiG3ETG1P())) {
							valuesPdf[15][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2P())) {
							valuesPdf[15][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3P())) {
							valuesPdf[15][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4P())) {
							valuesPdf[15][15] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVP())) {
							valuesPdf[15][16] = medicion;
						}
					}
				} else if (apartado.equals(CenOpeShared.getPadiG3EMatPrimas())) {
					// Water cells sit in rows 16 to 18. Intake, discharge and potable use columns
					// 1 to 3; desalinated water per unit and its total use columns 4 to 9.
					if (subApartado.equals(CenOpeShared.getPadiG3EAgua())) { 
						if (medida.equals(CenOpeShared.getPadiG3ECaptacionD())) {
							valuesPdf[16][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EVertidoD())) {
							valuesPdf[16][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EPotableD())) {
							valuesPdf[16][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECaptacionM())) { 
							valuesPdf[17][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EVertidoM())) {
							valuesPdf[17][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EPotableM())) {
							valuesPdf[17][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECaptacionA())) {
							valuesPdf[18][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EVertidoA())) {
							valuesPdf[18][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EPotableA())) {
							valuesPdf[18][3] = medicion;
						}
					} else if (subApartado.equals(CenOpeShared.getPadiG3EAguaDes())) { 
						if (medida.equals(CenOpeShared.getPadiG3ETG1D())) {
							valuesPdf[16][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2D())) {
							valuesPdf[16][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3D())) {
							valuesPdf[16][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4D())) {
							valuesPdf[16][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVD())) {
							valuesPdf[16][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETotalD())) {
							valuesPdf[16][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1M())) {
							valuesPdf[17][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2M())) {
							valuesPdf[17][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3M())) {
							valuesPdf[17][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4M())) {
							valuesPdf[17][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVM())) {
							valuesPdf[17][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETotalM())) {
							valuesPdf[17][9] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1A())) {
							valuesPdf[18][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2A())) {
							valuesPdf[18][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3A())) {
							valuesPdf[18][6] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4A())) {
							valuesPdf[18][7] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVA())) {
							valuesPdf[18][8] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETotalA())) {
							valuesPdf[18][9] = medicion;
						}
					} else if (subApartado.equals(CenOpeShared.getPadiG3EGasNat())) { 
						if (medida.equals(CenOpeShared.getPadiG3EERMD())) {
							valuesPdf[16][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1D())) {
							valuesPdf[16][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2D())) {
							valuesPdf[16][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3D())) {
							valuesPdf[16][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4D())) {
							valuesPdf[16][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EERMM())) {
							valuesPdf[17][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1M())) {
							valuesPdf[17][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2M())) {
							valuesPdf[17][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3M())) {
							valuesPdf[17][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4M())) {
							valuesPdf[17][14] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3EERMA())) {
							valuesPdf[18][10] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG1A())) {
							valuesPdf[18][11] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG2A())) {
							valuesPdf[18][12] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG3A())) {
							valuesPdf[18][13] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETG4A())) {
							valuesPdf[18][14] = medicion;
						}
					} else if (subApartado.equals(CenOpeShared.getPadiG3EVapor())) { 
						if (medida.equals(CenOpeShared.getPadiG3ECald1D())) {
							valuesPdf[19][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald2D())) {
							valuesPdf[19][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald3D())) {
							valuesPdf[19][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald4D())) {
							valuesPdf[19][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVD())) {
							valuesPdf[19][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald1M())) {
							valuesPdf[20][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald2M())) {
							valuesPdf[20][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald3M())) {
							valuesPdf[20][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald4M())) {
							valuesPdf[20][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVM())) {
							valuesPdf[20][5] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald1A())) {
							valuesPdf[21][1] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald2A())) {
							valuesPdf[21][2] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald3A())) {
							valuesPdf[21][3] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ECald4A())) {
							valuesPdf[21][4] = medicion;
						} if (medida.equals(CenOpeShared.getPadiG3ETVA())) {
							valuesPdf[21][5] = medicion;
						}
					}
				}
             }

			 /** IndisponibilidadesEnergía **/
			 for (int i=0;i<lengthIndEner;i++) {
                 col            = 0;
                 elemento       = (String) valuesIndispEnergy[i][0];
                 // Rows for any other element are skipped. Column 0 is never used as a target, so
                 // unknown elements cannot overwrite the row labels.
                 if (elemento.equals(CenOpeShared.getPadiG3ETG1()) ||
                     elemento.equals(CenOpeShared.getPadiG3ETG2()) ||
                     elemento.equals(CenOpeShared.getPadiG3ETG3()) ||
                     elemento.equals(CenOpeShared.getPadiG3ETG4()) ||
                     elemento.equals(CenOpeShared.getPadiG3ETV())) {
                    if (elemento.equals(CenOpeShared.getPadiG3ETG1())) col = 1;
                    else if (elemento.equals(CenOpeShared.getPadiG3ETG2())) col = 2;
                    else if (elemento.equals(CenOpeShared.getPadiG3ETG3())) col = 3;
                    else if (elemento.equals(CenOpeShared.getPadiG3ETG4())) col = 4;
                    else if (elemento.equals(CenOpeShared.getPadiG3ETV())) col = 5;
                    
    				// The cast to Double means the unavailability arrays must hold Double objects;
    				// any other type fails and is reported as the generic error.
    				dIndisp = ((Double) valuesIndispEnergy[i][1]).doubleValue();
    				indisp = formatoDecimal.format(dIndisp);
                    valuesPdf[6][col] = indisp;

    				dIndisp = ((Double) valuesIndispEnergy[i][2]).doubleValue();
     				indisp = formatoDecimal.format(dIndisp);
                    valuesPdf[7][col] = indisp;

   					dIndisp = ((Double) valuesIndispEnergy[i][3]).doubleValue();
    				indisp = formatoDecimal.format(dIndisp);
                    valuesPdf[8][col] = indisp;
                 }
             }
             
			 /** IndisponibilidadesNúmero **/
			 for (int i=0;i<lengthIndNum;i++) {
                 col            = 0;
                 elemento       = (String) valuesIndispNumber[i][0];
                 if (elemento.equals(CenOpeShared.getPadiG3ETG1()) ||
                     elemento.equals(CenOpeShared.getPadiG3ETG2()) ||
                     elemento.equals(CenOpeShared.getPadiG3ETG3()) ||
                     elemento.equals(CenOpeShared.getPadiG3ETG4()) ||
                     elemento.equals(CenOpeShared.getPadiG3ETV())) {
                    if (elemento.equals(CenOpeShared.getPadiG3ETG1())) col = 6;
                    else if (elemento.equals(CenOpeShared.getPadiG3ETG2())) col = 7;
                    else if (elemento.equals(CenOpeShared.getPadiG3ETG3())) col = 8;
                    else if (elemento.equals(CenOpeShared.getPadiG3ETG4())) col = 9;
                    else if (elemento.equals(CenOpeShared.getPadiG3ETV())) col = 10;
                                      
  					indisp = formatoEntero.format(((Double)valuesIndispNumber[i][1]).doubleValue());
                    valuesPdf[6][col] = indisp;
                    
					indisp = formatoEntero.format(((Double)valuesIndispNumber[i][2]).doubleValue());
                    valuesPdf[7][col] = indisp;
                    
					indisp = formatoEntero.format(((Double)valuesIndispNumber[i][3]).doubleValue());
                    valuesPdf[8][col] = indisp;
                 }
             }
             
			 /** Disponibilidades **/
			 for (int i=11;i<16;i++) {
				dispDiaria      = "";
				dispMensual     = "";
				dispAnual	    = "";

				/** Disponibilidad **/
				if (!valuesPdf[13][colPotencia].trim().equals("") && !valuesPdf[6][colHorIn].trim().equals("")){
					char c = ' ';
					// The cell strings were produced by the formatter above, so they are turned
					// back into numbers by stripping dots and turning commas into decimal points;
					// "1.234,5" becomes 1234.5.
					potencia = stringToDouble(errorBundle, valuesPdf[13][colPotencia]);
					numHoras = 24;
					eIndisp  = stringToDouble(errorBundle, valuesPdf[6][colHorIn]);
				
					// A zero power would cause division by zero, so in that case the result stays
					// empty.
					if (potencia != 0 && numHoras != 0){ 
						disp = ((potencia * numHoras - eIndisp) / (potencia * numHoras))*100;
						dispDiaria = formatoDecimal.format(disp);
					}		
				}			
				valuesPdf[6][i] = dispDiaria;
				
				if (!valuesPdf[13][colPotencia].trim().equals("") && !valuesPdf[7][colHorIn].trim().equals("")){
					potencia = stringToDouble(errorBundle, valuesPdf[13][colPotencia]);
					// For the month, H is the day of the month of the report date times 24. On the
					// 10th this is 240 hours, counted from the start of the month.
					numHoras = getNumDayMonth (errorBundle, datFecGen)*24;
					eIndisp  = stringToDouble(errorBundle, valuesPdf[7][colHorIn]);
				
					if (potencia != 0 && numHoras != 0){ 
						disp = ((potencia * numHoras - eIndisp) / (potencia * numHoras))*100;
						dispMensual = formatoDecimal.format(disp);
					}		
				}	
				valuesPdf[7][i] = dispMensual;
				
				if (!valuesPdf[13][colPotencia].trim().equals("") && !valuesPdf[8][colHorIn].trim().equals("")){
					potencia = stringToDouble(errorBundle, valuesPdf[13][colPotencia]);
					// For the year, H is the day of the year times 24. On day 40 this is 960
					// hours.
					numHoras = getNumDayYear (errorBundle, datFecGen)*24;
					eIndisp  = stringToDouble(errorBundle, valuesPdf[8][colHorIn]);
				
					if (potencia != 0 && numHoras != 0){ 
						disp = ((potencia * numHoras - eIndisp) / (potencia * numHoras))*100;
						dispAnual = formatoDecimal.format(disp);
					}		
				}	
				
				valuesPdf[8][i] = dispAnual;

			    // Both columns move on together, so each unit's test power is paired with its own
			    // unavailability column.
			    colHorIn++;
				colPotencia++;
             }
        
     } catch (Exception ex) {
        ex.printStackTrace();
        throw new com.cydenex.ocen.util.CenBusinessRuleException(
                     -100, _ERRORWHILEEXECUTINGMETHOD, 
                     errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
                     com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
     }
	
  } // end getValuesPdf
	
	
	/**
   * Create curve graphic
   */
	public static void createGraph(ResourceBundle errorBundle, OutputStream out,PdfWriter pdfWriter, Hashtable valuesCurveData) 
			  throws CenBusinessRuleException {
		JFreeChart grafico          = null;
		CategoryPlot plot           = null;
		try {
		// The dataset is filled completely before the chart is created, so the chart is built with
		// all its series and categories present.
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();
		
		getDataSet(errorBundle, valuesCurveData, dataset);
		
		// Builds a vertical line chart titled "CURVA DE CARGA" with hours on the category axis and
		// MW on the value axis. The legend and tooltips are on, and URLs are off.
		grafico = ChartFactory.createLineChart("CURVA DE CARGA","HORAS", "MW",dataset,PlotOrientation.VERTICAL, true,true,false);
		
		Log.getInstance().trace("JFreeChart graphic created from class CenOpePaDiGlobal3PdfHelper.");

		// CHART.
		plot = (CategoryPlot)grafico.getPlot();
		plot.setDomainGridlinesVisible(true);
		plot.setRangeGridlinesVisible(true);
		plot.setRangeGridlinePaint(java.awt.Color.LIGHT_GRAY);
		plot.setDomainGridlinePaint(java.awt.Color.LIGHT_GRAY);
		plot.setBackgroundPaint(java.awt.Color.WHITE);

		plot.getRangeAxis().setTickLabelFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));
		plot.getRangeAxis().setLabelFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));

		// The cast assumes the line-chart factory's default renderer, which is a
		// LineAndShapeRenderer.
		LineAndShapeRenderer renderer = (LineAndShapeRenderer)plot.getRenderer();
		renderer.setBaseShapesVisible(true);
		// Point markers are switched on explicitly for series 0 to 14; any further series rely on
		// the base setting made just above.
		for (int i=0; i<15; i++)
			renderer.setSeriesShapesVisible(i, true);

		org.jfree.chart.axis.CategoryAxis domainAxis = plot.getDomainAxis();
		// The hour labels use a 6-point font, so up to 25 category labels fit along the axis.
		domainAxis.setTickLabelFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 6));
		domainAxis.setLabelFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 12));

		// LEYENDA.
		grafico.getLegend().setItemFont(new java.awt.Font("SansSerif", java.awt.Font.PLAIN, 10));

		// GENERATE THE GRAPHIC.
		PdfContentByte cb = pdfWriter.getDirectContent();
		// A template of 780 by 480 points is drawn once, then placed on the current page through
		// the writer's direct content.
		PdfTemplate tp = cb.createTemplate(780f, 480f);
	
		// DefaultFontMapper maps the AWT fonts used by the chart onto PDF fonts when it draws into
		// the template.
		Graphics2D g2 = tp.createGraphics(780f, 480f, new DefaultFontMapper());
	
		// The drawing rectangle is the same size as the template, so the chart fills it without
		// scaling or clipping.
		grafico.draw(g2, new Rectangle(new Dimension(780,480)));
				
		// The graphics context must be disposed before the template is added, so that the drawing
		// commands are written into it.
		g2.dispose();
	
		// Places the template 30 points from the left and bottom edges, since PDF coordinates
		// start at the lower-left corner.
		cb.addTemplate(tp, 30f, 30f);

   } catch (Exception ex) {
      ex.printStackTrace();
      throw new com.cydenex.ocen.util.CenBusinessRuleException(
             -100, _ERRORWHILEEXECUTINGMETHOD, 
             errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
             com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
   
   } 

}
 

 /**
  * Create dataset with values of the curve graphic.
  * @param errorBundle
  * @param valuesCurveData
  * @param dataset
  * @throws CenBusinessRuleException
  */
 private static void getDataSet(ResourceBundle errorBundle, Hashtable valuesCurveData, DefaultCategoryDataset dataset)
   throws CenBusinessRuleException {
	   
	   CenOpePadiContainerMeasure containerMeasure	= null;
	   String stMeasureDescription					= "";
	   Object [][] obMeasureValues					= (Object [][]) null;
	   String valueMea								= null;
	   // Starts the Time at minus one hour. It is reset to the current day's midnight before any
	   // label is read.
	   long hour									= (long) (-60 * 60 * 1000);
	   Time time									= new Time(hour);
	   String sTime									= null;
	   Calendar calendar							= Calendar.getInstance();
	   Vector listMeasure							= new Vector(); 

   try {
	 
	  // Every value in the table must be a CenOpePadiContainerMeasure, or the cast fails.
	  // Hashtable gives no fixed value order, so the order of the series depends on the table.
	  java.util.Iterator itMeasures = valuesCurveData.values().iterator();
	  while(itMeasures.hasNext()) {
		 containerMeasure = (CenOpePadiContainerMeasure) itMeasures.next();
		 listMeasure.add(containerMeasure); 
	  }
	  
	  // Walks the copied list backwards, so series are added in the reverse of the iteration
	  // order.
	  for (int j= listMeasure.size()-1 ; j >=0 ; j--){
		  
		  // Resets the shared calendar to midnight for each measure, so every series starts its
		  // labels at "00:00".
		  calendar.set(Calendar.HOUR_OF_DAY, 0);
		  calendar.set(Calendar.MINUTE, 0);
		  calendar.set(Calendar.SECOND, 0);
		  time.setTime((calendar.getTime()).getTime());
	  
		  containerMeasure  = (CenOpePadiContainerMeasure) listMeasure.get(j);
		  
		  stMeasureDescription = containerMeasure.getMeasureDescription();
		  // Measures without a description are skipped, because the description is used as the
		  // series key.
		  if (stMeasureDescription != null) {	
			 obMeasureValues = containerMeasure.getMeasureValues();
			 // Every value except the last gets an hourly label taken from the first five
			 // characters of Time.toString(), which is HH:mm:ss. With 25 values, the first 24 are
			 // labelled "00:00" to "23:00". At least one value is needed, because the last one is
			 // read unconditionally.
			 for (int i=0; i<obMeasureValues.length -1; i++) {
				valueMea = (String) obMeasureValues[i][1];
				sTime = time.toString().substring(0,5);
				if (valueMea == null) {
					// A null value is added as a gap, so the line is broken at that hour rather
					// than the hour being dropped.
					dataset.addValue(null, stMeasureDescription, sTime);
				}	
				else {
					dataset.addValue(Double.valueOf(valueMea).doubleValue(), stMeasureDescription, sTime);
				}		
				// Advancing the calendar by exactly one hour keeps the next label in step with the
				// next value.
				calendar.add(Calendar.HOUR_OF_DAY, 1);
				time.setTime((calendar.getTime()).getTime());
			 }
			 // The last value is always labelled "24:00" and is not derived from the clock, which
			 // would wrap round to "00:00" and clash with the first label.
			 valueMea = (String) obMeasureValues[obMeasureValues.length - 1][1];

			 if (valueMea == null) 
				 dataset.addValue(null, stMeasureDescription, "24:00");
			 else
				 dataset.addValue(Double.valueOf(valueMea).doubleValue(), stMeasureDescription, "24:00");
		  }
	  }  

   } catch (Exception ex) {
	  ex.printStackTrace();
	  throw new com.cydenex.ocen.util.CenBusinessRuleException(
		   -100, _ERRORWHILEEXECUTINGMETHOD, 
	   errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
	   com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));	
   }

 } // end getDataSet
 
     
 // Convert a string in a calendar object.
 public static java.util.Calendar convDateCal(ResourceBundle errorBundle, String strFecGen) throws CenBusinessRuleException {

  // With a null string, the current date and time are returned unchanged.
  java.util.Calendar calendar;
  calendar = Calendar.getInstance();
  
  try {
  
   if (strFecGen != null){
	
	// Expects a fixed layout: day in positions 0–1, month in 3–4 and year in 6–9, with any single
	// character between them. A shorter string throws an index error, which is reported as the
	// generic business-rule error.
	String strDay   = strFecGen.substring(0,2);
	String strMonth = strFecGen.substring(3,5);
	String strYear  = strFecGen.substring(6,10);
	
	calendar.set(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(strDay));
	// Calendar months count from zero, so "03" is stored as 2.
	calendar.set(java.util.Calendar.MONTH, Integer.parseInt(strMonth) - 1);
	calendar.set(java.util.Calendar.YEAR, Integer.parseInt(strYear));

	// Only hours, minutes and seconds are cleared; the milliseconds of the current time remain.
	calendar.set(java.util.Calendar.HOUR_OF_DAY, 0);
	calendar.set(java.util.Calendar.MINUTE, 0);
	calendar.set(java.util.Calendar.SECOND, 0);
   
   }
  
   return calendar;
    
  } catch (Exception ex) {
    ex.printStackTrace();
    throw new com.cydenex.ocen.util.CenBusinessRuleException(-100, _ERRORWHILEEXECUTINGMETHOD, 
					  errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
					  com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
  }
   
  
 } // end convDateCal
 
 
 // Method to convert to a double a string with .
 private static double stringToDouble(ResourceBundle errorBundle, String sValor)
   throws CenBusinessRuleException {

  double dValor          = 0;  
  String sValorResult    = new String();

  try {
      
   // Drops every '.' and turns every ',' into '.', so "1.234,56" becomes "1234.56". A null input
   // fails on length() and is wrapped as a business-rule error.
   for(int x =0; x< sValor.length(); x++){
    if( sValor.charAt(x) != '.' && sValor.charAt(x) != ',') 
     sValorResult      = sValorResult + sValor.charAt(x);
    
    if (sValor.charAt(x) == ',')
     sValorResult      = sValorResult + '.';
   }

  } catch (Exception ex) {
    ex.printStackTrace();
    throw new com.cydenex.ocen.util.CenBusinessRuleException(-100, _ERRORWHILEEXECUTINGMETHOD, 
					  errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),
					  com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
  }
   // Parsing happens outside the try block, so an empty or non-numeric result throws
   // NumberFormatException directly. Inside getValuesPdf, that exception is caught by its own
   // handler.
   return new Double(sValorResult);
 } // end stringToDouble
 

 /**
  * Gives the  number of the day of the month
  * @param fecGen
  * @throws com.cydenex.ocen.util.CenBusinessRuleException
  */
 private static int getNumDayMonth(ResourceBundle errorBundle, java.util.Date fecGen)
   throws CenBusinessRuleException {
  // A null date gives 0, and the availability step in getValuesPdf then leaves the monthly cell
  // empty.
  int		numDay			= 0;
  Calendar  calendar		= Calendar.getInstance();


  try {

   if (fecGen != null) {
	calendar.setTime(fecGen);
	// Returns the day of the month of the date, such as 10 for the 10th, not the number of days in
	// that month.
	numDay   = calendar.get(Calendar.DATE);
   }		
   return numDay;
   
  }
  catch (Exception ex) {
   ex.printStackTrace();
   throw new com.cydenex.ocen.util.CenBusinessRuleException(-100, _ERRORWHILEEXECUTINGMETHOD,errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
  }


 } // end getNumDayMonth

 
 /**
  * Gives the number of the day of the year
  * @param fecGen
  * @throws com.cydenex.ocen.util.CenBusinessRuleException
  */
 private static int getNumDayYear(ResourceBundle errorBundle, java.util.Date fecGen)
   throws CenBusinessRuleException {
   
  // A null date gives 0, and the availability step then leaves the annual cell empty.
  int		numDay		= 0;
  Calendar  calendar    = Calendar.getInstance();


  try {
	
   if (fecGen != null) {
	calendar.setTime(fecGen);
	// Returns the day of the year of the date, counting from 1 on the first of January.
	numDay   = calendar.get(Calendar.DAY_OF_YEAR);
   }		
   return numDay;
    
  }
  catch (Exception ex) {
   ex.printStackTrace();
   throw new com.cydenex.ocen.util.CenBusinessRuleException(-100, _ERRORWHILEEXECUTINGMETHOD,errorBundle.getString(_ERRORWHILEEXECUTINGMETHOD),com.cydenex.ocen.util.Exception_helper.getStackTrace(ex));
  }


 } // end getNumDayYear
 
  
  
}
