/*
 * For each element id, loads its PameTermoBatch records in the date range and its PameMed record,
 * which holds the gross and net measurement codes. For each code that is set, it fetches that
 * code's measurements through CenOpeRameComunHelper.getMeasures. Each record is matched to the
 * measurement of the same month and year, and the value times the record's calories percentage
 * over 100 is written to LordaPerTipo (gross) or NetaPerTipo (net). Each record is then updated
 * and committed. Gaps in the data are added to vErrors as localized messages, with duplicates
 * skipped, while lookup and database failures end the call as CenBusinessRuleException with code
 * -100.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenopePameMed;
import com.cydenex.ocen.operacion.persistence.CenopePameTermoBatch;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * CenOpeRameProducTipoHelper calculates the gross and net production per type
 * of each element from its measurements and the calories percentage, and
 * persists the results in the PameTermoBatch records.
 */
public class CenOpeRameProducTipoHelper {

	/**
	 * Resource bundle with error messages for the module
	 */
	private static ResourceBundle errorBundle = null;

	/**
	 * Single instance of <code>Log</code> class for tracing purposes
	 */
	private static Log logInstance = Log.getInstance();

	//**************************
	// Class constants
	//**************************

	/**
	 * Class constant containing the name of the current class
	 */

	final static String _CLASS_NAME						 = "com.cydenex.ocen.operacion.helper.CenOpeRameProducTipoHelper";
	/**
	 * Written as the update user on every record whose gross or net value is set.
	 */
	final static String _ENEL                            = "ENEL";
	/**
	 * Keys into the CenOpeResourceBundle. The exception keys get ex.toString() as their argument.
	 * The two *_FECHA keys get the element name and the record date. _ERROR_PROD_BRUTA,
	 * _ERROR_PROD_NETA and _ERROR_PROD_BRUTA_NETA get only the element name. _NULL_CALORIES and
	 * _NULL_MEASURE take no arguments and are appended after a space.
	 */
	final static String _INVALID_REQUEST                 = "InvalidRequestXMLFormat";
	final static String _ERROR_MEASUREMENT               = "ErrorToTakeMeasurement";
	final static String _ERROR_QUERY_SYSTEM              = "ErrorWhileOperatingQuerySystem";
	final static String _ERROR_PROD_BRUTA_FECHA          = "ErrorProdBrutaFecha"; 
	final static String _NULL_CALORIES    			     = "NullCalories";
	final static String _NULL_MEASURE	    			 = "NullMeasure";
	final static String _ERROR_PROD_BRUTA                = "ErrorProdBruta";
	final static String _ERROR_PROD_NETA_FECHA 		     = "ErrorProdNetaFecha";
	final static String _ERROR_PROD_NETA             	 = "ErrorProdNeta";
	final static String _ERROR_PROD_BRUTA_NETA			 = "ErrorProdBrutaNeta";
	final static String _CORRUPTED_REGISTER              = "CorruptedRegister"; 
	
	  
	/**
	 * Method getProduc gets the pameMeds by the element and its calories by date.
	 * It gets the pameMeds by each element. 
	 * If the pameMeds exist, it gets the gros and net production of the pames. 
	 * If they have not null values, it gets their measurements. 
	 * If those measurements have values to evaluate, it gets the gros and net 
	 * production of each date and calculates gros percibed and net percibed for 
	 * the element and its date. It executes an update of the PameTermoBatch.
	 * 
	 * @param header ReqHeader the CenRqHeaderData object for the system.
	 * @param datFecIni the start date of the range for the report.
	 * @param datFecFin the ending date of the range for the report.
	 * @param vGroups the identifiers of the elements.
	 * @param vNomGroups the names of the elements, used in the error messages.
	 * @param vErrors collects the error messages produced.
	 * 
	 * @throws CenBusinessRuleException in case of an invalid request, a measurement
	 *         error, a corrupted register or a SQLException.
	 * 
	 * @throws GcqsQuerySystemException in case of a query system error.
	 * 
	 * @throws SQLException in case of a database error.
	 * 
	 * @throws InvalidResult in case of an invalid result.
	 * 
	 */
	public static void getProduc(CenRqHeaderData header, 
								 Date datFecIni,
								 Date datFecFin, 
								 Vector vGroups,
								 Vector vNomGroups, 
								 Vector vErrors)
	                               throws CenBusinessRuleException,
	                                      GcqsQuerySystemException,
	                                      SQLException, 
	                                      InvalidResult
	{
		GcqsQuerySystem querySystem = null;
		Connection conn             = null;
		Vector vPameTermoBatch      = null;
		Vector vFechas              = null;
		Vector vDatos               = null;
		String sError               = null;
	    // The doubles use -1 as a "no value" mark and are reset to it for every record.
	    double douProduccion        = 0;
		double douPorcentajeCalorias = 0;
		double douTotal             = 0;
		CenopePameTermoBatch cptb   = null;
		CenopePameMed cpm           = null;
		// A code of -1 means the PameMed record has no gross or net measurement configured.
		long lMedidaBruta           = -1;
		long lMedidaNeta            = -1;
		Date dateAux                = null;
		// The same pattern is given to TO_DATE in the filter, so each formatted bound parses back
		// to the same day.
		DateFormat df               = new SimpleDateFormat("yyyy-MM-dd");

		try 
		{
			// errorBundle is a static field, set here on every call before any catch block casts
			// it to CenOpeResourceBundle for a message lookup.
			errorBundle = header.getErrBundle();
			conn = header.getConn();
		
			// vGroups and vNomGroups are read in parallel by index j. vGroups must hold Long ids,
			// and vNomGroups needs a name at every index that may produce a message.
			for (int j=0; j<vGroups.size(); j++) 
			{
				// Reset per element so the codes of the previous element never carry over when
				// this one has none.
				lMedidaBruta = -1;
				lMedidaNeta = -1;
				
				// Both date bounds are inclusive, and the records come back ordered by FECHA. The
				// same list is reused by the gross and net loops below.
				vPameTermoBatch = CenopePameTermoBatch.search(conn, " ID_SECUENCIAL_ELEMENTOS = " + ((Long)vGroups.get(j)).longValue()+ " AND FECHA >= TO_DATE('" + df.format(datFecIni) + "', 'yyyy-MM-dd') AND FECHA <= TO_DATE('" + df.format(datFecFin) + "', 'yyyy-MM-dd') ", " FECHA ");
				// A null result means the element has no PameMed record; it gets the combined
				// gross-and-net message and none of its records are touched.
				cpm = CenopePameMed.read(conn, (Long)vGroups.get(j));
				
				if (cpm != null) 
				{
					try 
					{ 
						// If reading either code throws NullPointerException, both codes go back
						// to -1, so the element is reported as lacking both gross and net.
						if (!cpm.isNullCodMedEneBruta()) lMedidaBruta = cpm.getCodMedEneBruta(); 
						if (!cpm.isNullCodMedEneNeta()) lMedidaNeta = cpm.getCodMedEneNeta(); 
					}
					catch (NullPointerException ex) { lMedidaBruta = -1; lMedidaNeta = -1; }

					if (lMedidaBruta != -1) 
					{
						// Fresh vectors are needed because getMeasures fills the ones it is given;
						// reusing them would mix one code's dates into the other's lookup.
						vFechas = new Vector();
						vDatos  = new Vector();

						try 
						{
							// Fills vFechas and vDatos in parallel for this code between the two
							// dates. Each of its three exception types is logged and rethrown as a
							// CenBusinessRuleException with its own message key.
							CenOpeRameComunHelper.getMeasures(conn, String.valueOf(lMedidaBruta), datFecIni, datFecFin, vFechas, vDatos);
						}
						catch (InvalidRequest ex) 
						{
					   	 	Object[] errores = {ex.toString()};
					   	 	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
					   	 	String KEY = _INVALID_REQUEST;
					   	 	String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_INVALID_REQUEST, errores);
					   	 	throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(ex, -100, _INVALID_REQUEST, MESSAGE);
				      	}
				  		catch (isf.servlets.BusinessRuleException ex) 
						{
					 		Object[] errores = {ex.toString()};
					 		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
					 		String KEY = _ERROR_MEASUREMENT;
					 		String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_MEASUREMENT, errores);
					 		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(ex, -100, _ERROR_MEASUREMENT, MESSAGE);
				   		}
				 		catch (java.sql.SQLException ex) 
						{
					  		Object[] errores = {ex.toString()};
					  		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
							String KEY = _ERROR_QUERY_SYSTEM;
					  		String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_QUERY_SYSTEM, errores);
					  		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(ex, -100, _ERROR_QUERY_SYSTEM, MESSAGE);
				   		}
			
						// Every record in the range is updated and committed here, even when no
						// value could be set for it.
						for (int k=0; k<vPameTermoBatch.size(); k++)
						{
						    douProduccion = -1;
							douPorcentajeCalorias = -1;
							douTotal = -1;
							cptb = (CenopePameTermoBatch)vPameTermoBatch.elementAt(k);
							dateAux = cptb.getFecha();
						
							// The match is by month and year only, so all records in the same
							// month get the same measurement value.
							douProduccion = getValueByDate(dateAux, vFechas, vDatos);
						
							// When the percentage is null it stays -1; that case is reported below
							// instead of being written.
							if (!cptb.isNullPorcentajeCalorias())
								douPorcentajeCalorias = cptb.getPorcentajeCalorias();
					
							// -1 comes back when no measurement falls in the record's month, or
							// when the matching entry's value is null; a measured value of exactly
							// -1 is handled the same way.
							if (douProduccion != -1)
							{
								// Example: a production of 1200 with a calories percentage of 25
								// gives 1200 * 25 / 100 = 300. With a null percentage the product
								// uses -1 and is never stored.
								douTotal = (douProduccion * douPorcentajeCalorias)/100;
							
								if (!cptb.isNullPorcentajeCalorias())
								{
									cptb.setLordaPerTipo(douTotal);
									cptb.setUpdateUser(_ENEL);
									cptb.setUpdateProgram(_CLASS_NAME);
								}
								else
								{
									// The message names the element and the record date. The
									// contains check keeps each distinct text only once in
									// vErrors.
									Object[] errores = {vNomGroups.get(j).toString(), dateAux.toString()};
									String KEY = _ERROR_PROD_BRUTA_FECHA;
									String KEY2 = _NULL_CALORIES;
									String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_PROD_BRUTA_FECHA, errores);
									String MESSAGE2 = ((CenOpeResourceBundle)errorBundle).getString(_NULL_CALORIES);
									logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Trace ["  +
		 													MESSAGE + " " + MESSAGE2 + "]");
									sError = MESSAGE + " " + MESSAGE2;
									if (!vErrors.contains(sError)) vErrors.add(sError);
								}
							}
							else
							{
								Object[] errores = {vNomGroups.get(j).toString(), dateAux.toString()};
								String KEY = _ERROR_PROD_BRUTA_FECHA;
								String KEY2 = _NULL_MEASURE;
								String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_PROD_BRUTA_FECHA, errores);
								String MESSAGE2 = ((CenOpeResourceBundle)errorBundle).getString(_NULL_MEASURE);
								logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Trace ["  +
												MESSAGE + " " + MESSAGE2 + "]");
								sError = MESSAGE + " " + MESSAGE2;
								if (!vErrors.contains(sError)) vErrors.add(sError);
							}
					
							// Committing after each record means records already processed stay
							// saved if a later record or element throws.
							cptb.update(conn);
					 		header.getConn().commit();							
						}
					}
					else
					{
						// No gross code gives one message for the whole element; the net branch
						// below still runs.
						Object[] errores = {vNomGroups.get(j).toString()};
						String KEY = _ERROR_PROD_BRUTA;
						String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_PROD_BRUTA, errores);
						logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Trace ["  +
												MESSAGE + "]");
						sError = MESSAGE;
						if (!vErrors.contains(sError)) vErrors.add(sError);
					}

					// The net pass uses the same record objects as the gross pass, so its update
					// writes any gross value already set on them as well.
					if (lMedidaNeta != -1)
					{
						vFechas = new Vector();
						vDatos  = new Vector();

						try 
						{
							// Same fetch and error mapping as the gross pass, now for the net
							// code.
							CenOpeRameComunHelper.getMeasures(conn, String.valueOf(lMedidaNeta), datFecIni, datFecFin, vFechas, vDatos);
						}
						catch (InvalidRequest ex) 
						{
					   	 	Object[] errores = {ex.toString()};
					   	 	logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
					   	 	String KEY = _INVALID_REQUEST;
					   	 	String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_INVALID_REQUEST, errores);
					   	 	throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(ex, -100, _INVALID_REQUEST, MESSAGE);
				      	}
				  		catch (isf.servlets.BusinessRuleException ex) 
						{
					 		Object[] errores = {ex.toString()};
					 		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
					 		String KEY = _ERROR_MEASUREMENT;
					 		String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_MEASUREMENT, errores);
					 		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(ex, -100, _ERROR_MEASUREMENT, MESSAGE);
				   		}
				 		catch (java.sql.SQLException ex) 
						{
					  		Object[] errores = {ex.toString()};
					  		logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
							String KEY = _ERROR_QUERY_SYSTEM;
					  		String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_QUERY_SYSTEM, errores);
					  		throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(ex, -100, _ERROR_QUERY_SYSTEM, MESSAGE);
				   		}
			
						for (int k=0; k<vPameTermoBatch.size(); k++)
						{
						    douProduccion = -1;
							douPorcentajeCalorias = -1;
							douTotal = -1;
							cptb = (CenopePameTermoBatch)vPameTermoBatch.elementAt(k);
							dateAux = cptb.getFecha();
						
							// The same month-and-year match and -1 rules as the gross pass apply
							// here.
							douProduccion = getValueByDate(dateAux, vFechas, vDatos);
								
							if (!cptb.isNullPorcentajeCalorias())
								douPorcentajeCalorias = cptb.getPorcentajeCalorias();
					
							if (douProduccion != -1)
							{
								// Same formula as for gross, stored as the net value per type.
								douTotal = (douProduccion * douPorcentajeCalorias)/100;
							
								if (!cptb.isNullPorcentajeCalorias())
								{
									cptb.setNetaPerTipo(douTotal);
									cptb.setUpdateUser(_ENEL);
									cptb.setUpdateProgram(_CLASS_NAME);
								}
								else
								{
								 	// Null calories for this record: the message uses the net date
								 	// key together with the element name and record date.
								 	Object[] errores = {vNomGroups.get(j).toString(), dateAux.toString()};
								 	String KEY = _ERROR_PROD_NETA_FECHA;
								 	String KEY2 = _NULL_CALORIES;
								 	String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_PROD_NETA_FECHA, errores);
								 	String MESSAGE2 = ((CenOpeResourceBundle)errorBundle).getString(_NULL_CALORIES);
								 	logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Trace ["  +
		 													MESSAGE + " " + MESSAGE2 + "]");
							 		sError = MESSAGE + " " + MESSAGE2;
							 		if (!vErrors.contains(sError)) vErrors.add(sError);
								}
							}
							else
							{
								// No net measurement in this record's month, or a null value,
								// gives a net date message with the null-measure text.
								Object[] errores = {vNomGroups.get(j).toString(), dateAux.toString()};
								String KEY = _ERROR_PROD_NETA_FECHA;
								String KEY2 = _NULL_MEASURE;
								String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_PROD_NETA_FECHA, errores);
								String MESSAGE2 = ((CenOpeResourceBundle)errorBundle).getString(_NULL_MEASURE);
								logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Trace ["  +
												MESSAGE + " " + MESSAGE2 + "]");
								sError = MESSAGE + " " + MESSAGE2;
								if (!vErrors.contains(sError)) vErrors.add(sError);
							}
							// Update and commit happen per record here too, including records with
							// no net value.
							cptb.update(conn);
					 		header.getConn().commit();
						}
					}	  	 	  	 		
					else
					{
						// No net code: one message for the element, and none of its records get a
						// net value.
						Object[] errores = {vNomGroups.get(j).toString()};
						String KEY = _ERROR_PROD_NETA;
						String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_PROD_NETA, errores);
						logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Trace ["  +
								MESSAGE + "]");
						sError = MESSAGE;
						if (!vErrors.contains(sError)) vErrors.add(sError);
					}
				}
				else
				{
					// Without a PameMed record neither code can be known, so one combined message
					// is added and the loop moves to the next element.
					Object[] errores = {vNomGroups.get(j).toString()};
					String KEY = _ERROR_PROD_BRUTA_NETA;
					String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_PROD_BRUTA_NETA, errores);
					logInstance.trace("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Trace ["  +
												MESSAGE + "]");
					sError = MESSAGE;
					if (!vErrors.contains(sError)) vErrors.add(sError);
				}
		    }
		}
		catch (GcgcCorruptedRegisterException ex) 
		{
			Object[] errores = {ex.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			String KEY = _CORRUPTED_REGISTER;
			String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_CORRUPTED_REGISTER, errores);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(ex, -100, _CORRUPTED_REGISTER, MESSAGE);
		}
		catch (java.sql.SQLException ex) 
		{
			Object[] errores = {ex.toString()};
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + ex.toString() + "]");
			String KEY = _ERROR_QUERY_SYSTEM;
			String MESSAGE = ((CenOpeResourceBundle)errorBundle).getString(_ERROR_QUERY_SYSTEM, errores);
			throw com.cydenex.ocen.util.Exception_helper.convertToCenBusinessRuleException(ex, -100, _ERROR_QUERY_SYSTEM, MESSAGE);
		}	    
	}
	
	/**
	 * Get the value of a measurement in the month and year of a specific date
	 * @param dDate Date to search in the vectors of measurements.
	 * @param vFechas Vector that contains the measurement dates.
	 * @param vDatos Vector that contains the data of each date.
	 * @return Double with the value of the measurement, -1 if not found.
	 */
	private static double getValueByDate(java.util.Date dDate, Vector vFechas, Vector vDatos)
	{
		// Stays -1 when no entry matches, or when the matching entry's value is null.
		double douValue  = -1;
		boolean bEnc     = false;
		java.util.Date dAux = null;
		Calendar calDate = null;
		Calendar calAux  = null;

		// Only month and year of both dates are compared, each taken in the default calendar and
		// time zone.
		calDate = new GregorianCalendar();
		calDate.setTime(dDate);		                      
	
		// The scan stops at the first entry with the same month and year, and the day is ignored.
		// A record dated the 17th matches a measurement dated the 1st of that month, and later
		// entries for the same month are skipped.
		for (int i=0; i<vFechas.size() && !bEnc; i++)
		{
		    dAux = (java.util.Date)vFechas.get(i);
	
			calAux = new GregorianCalendar();
			calAux.setTime(dAux);
		                      
			if (((calAux.get(Calendar.MONTH)) == (calDate.get(Calendar.MONTH))) &&
				((calAux.get(Calendar.YEAR)) == (calDate.get(Calendar.YEAR))))
			{
				bEnc = true;
				// A null value still ends the scan with -1, so a later non-null entry of the same
				// month is never used. Non-null values must be Double.
				if (vDatos.get(i) != null) douValue = ((Double)vDatos.get(i)).doubleValue();
			}
		}
		
		return douValue;
	}
}
