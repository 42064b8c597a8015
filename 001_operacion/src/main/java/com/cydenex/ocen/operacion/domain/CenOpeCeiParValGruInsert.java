/*
 * Handles a request that adds parameter input values for the groups found under one element for
 * one period date. executeBusinessImpl validates the request, builds a CenOpeRqHeaderData and
 * passes the element id, date and optional group type code to processParValGruInsert. That method
 * loops over the groups, creates each group's events for the date when none exist, inserts a value
 * for each active input parameter, and then recomputes the temporal output values. The returned
 * LisGru goes into the result, and the connection is committed. Each failure is logged and thrown
 * as a CenBusinessRuleException with code -100.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruGenPerCalHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParInpHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiParValHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpCon;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpConVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpTipConAdq;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVig;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParValGruInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiParValGruInsertResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiParValGruInsertResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Result;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * executeBusiness stores the result on the ExecuteObject and getResult reads it back from there,
 * so getResult only yields a result after executeBusiness has completed.
 */
public class CenOpeCeiParValGruInsert extends CenOpeStandardService
{
	/**
	 * Business code given to every exception that executeBusinessImpl converts.
	 */
	private static final int	_ERROR_BUSINESS_CODE		=  -100;

	/**
	 * Used only as the format argument of the InvalidRequest message.
	 */
	private static final int _INPUT							= 0;
	 private static final String	_CLASS_NAME	= "com.cydenex.ocen.operacion.domain.CenOpeCeiParValGruInsert";
	 
  	public CenOpeCeiParValGruInsert()
	{
		super();
	}
	
	public String toString()
	{
		return ObjectAnalyzer.toString(this, false, true);
	}

	public void executeBusiness(ExecuteObject object)throws CenBusinessRuleException
	{
		executeBusinessImpl(object);
	}
		 
	private void executeBusinessImpl(ExecuteObject object)throws CenBusinessRuleException
	{
		// The cast assumes the ExecuteObject carries this service's request type; any other type
		// throws a ClassCastException, which none of the handlers below catch.
		CenOpeCeiParValGruInsertRequestDOMImpl	REQUEST	= (CenOpeCeiParValGruInsertRequestDOMImpl)object.getRequest();
		Log logInstance = Log.getInstance();
		
		try
		{
			ICenOpeCeiParValGruInsertResult RESULT					= new CenOpeCeiParValGruInsertResultDOMImpl();
			RESULT.setUser(REQUEST.getUser());	
			
			// Runs before any field is read, so an incomplete request fails here and is reported
			// under the MissingMandatoryFieldInRequestXML key.
			REQUEST.validateMandatoryFields();
			CenOpeRqHeaderData header = new CenOpeRqHeaderData(object.getRequest(), object.getConnection(), object.getBundle(), logInstance);
			
			long lon_idSecuencialElementos = REQUEST.getIdSecuencialElementos();
			Date d_fecGenPerTs = REQUEST.getFecGenPerTs();
			String str_codTipGru = REQUEST.getCodTipGru();
			ICenOpeCeiParValGruInsertResult.LisGru lisGru = new ICenOpeCeiParValGruInsertResult.LisGru();
			
			// Passing false makes the output recalculation work on the requested date instead of
			// on the whole condition.
			lisGru = processParValGruInsert (header, lon_idSecuencialElementos, d_fecGenPerTs, str_codTipGru, false );
			RESULT.setLisGru(lisGru);
			
			
			object.setBusinessObject(RESULT);
			// Reached only when processing finished without an exception, so a failure anywhere
			// above leaves the changes uncommitted.
			object.commit();
		}
		catch ( InvalidRequest e )
		{
			// Each handler prints and logs the exception, then rethrows it as a
			// CenBusinessRuleException with code -100 and a bundle message; SQL failures are
			// reported under the InvalidRequestXMLFormat key.
			e.printStackTrace();  					
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");	
 			String Key 		= "InvalidRequestXMLFormat";
	        String MESSAGE 	= String_helper.format( object.getBundleValue ( "InvalidRequestXMLFormat"), new Integer(_INPUT) );
			throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, Key, MESSAGE);
		}
		catch ( InvalidResult e )
		{
			e.printStackTrace(); 						
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");	
	        String KEY 		= "InvalidXMLFormat";
	        String MESSAGE	= object.getBundleValue ( "InvalidXMLFormat");
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidXMLFormat", MESSAGE);
		}
		catch (MissingMandatoryFieldException e)
		{
			e.printStackTrace(); 						
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");	
	        String KEY 		= "MissingMandatoryFieldInRequestXML";
	        String MESSAGE	= object.getBundleValue ( "MissingMandatoryFieldInRequestXML");
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "MissingMandatoryFieldInRequestXML", MESSAGE);
		}
		catch (InvalidValueFormatException e)
		{
			e.printStackTrace(); 						
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");	
	        String KEY 		= "InvalidRequestXMLFormat";
	        String MESSAGE	= object.getBundleValue ( "InvalidRequestXMLFormat");
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
		}
		catch (SQLException e)
		{
			e.printStackTrace(); 						
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");	
	        String KEY 		= "InvalidRequestXMLFormat";
	        String MESSAGE	= object.getBundleValue ( "InvalidRequestXMLFormat");
	        throw Exception_helper.convertToCenBusinessRuleException(e, _ERROR_BUSINESS_CODE, "InvalidRequestXMLFormat", MESSAGE);
		}
		catch ( CenBusinessRuleException e )
		{
			// Business exceptions from the helpers keep their own code and message and are only
			// logged before being rethrown.
			e.printStackTrace(); 						
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");	
			throw e;
		}
	  
	}
	/**
	 * Método que inserta los valores de los parámetros de las cargas 
	 * informadas. 
	 * @param header data regarding the request and the sender
	 * @param lon_idSecuencialElementos la secuencial de la carga
	 * @param d_fecGenPerTs la fecha para la cual se hace la carga
	 * @param str_codTipGru código de tipo de grupo asociado a la carga
	 * @param allConfigParTemOutVal boolean. Debe revisarse todas las Configuraciones de la tabla
	 * salvo las que se precargaron ? 
	 */
	public static ICenOpeCeiParValGruInsertResult.LisGru processParValGruInsert (CenOpeRqHeaderData header, long lon_idSecuencialElementos, Date d_fecGenPerTs, String str_codTipGru, boolean allConfigParTemOutVal)
							 throws CenBusinessRuleException, SQLException, InvalidResult
	{	
		Log logInstance = Log.getInstance();
		// Gets one Gru per group returned by the element search, whether or not any value was
		// inserted for it.
		ICenOpeCeiParValGruInsertResult.LisGru lisGru = new ICenOpeCeiParValGruInsertResult.LisGru();
		try
		{	
			long lon_idCon = 0;
		    long lon_idParInp = 0;
		    ICenOpeCeiParValGruInsertResult.LisGru.Gru gru = null;
		    Calendar calIni = null;
		    Calendar calFin = null;
		    Timestamp tsFecIni = null; 
		    Timestamp tsFecFin = null;
		    
		    Hashtable hValDecod = null;
		    
		    // Comma-separated ids of the acquisition condition types whose element class is the
		    // asseto code, such as "4,9" for rows 4 and 9; it stays empty when no row matches.
		    String CLAUSULE_IN_PAR_INP_TIP_CON_ADQ_ASSETO = "";
		    String OPE_CEI_COD_OPE_MAT_IGUAL = CenCeiShared.getCodOpeMatIgual();
		    String OPE_CEI_COD_OPE_MAT_DISTINTO = CenCeiShared.getCodOpeMatDistinto();
		    
			Hashtable htEleTipo = new Hashtable();

			
			Connection conn = header.getConn();
			
	        String sWhereTipConAdq = "COD_ELE_CLA = '" + CenCeiShared.getCodEleClaAsseto() + "'";
	        Vector vTipConAdq = CenopeCeiParInpTipConAdq.search(conn, sWhereTipConAdq, null);
	        for(int iTipConAdq=0; iTipConAdq<vTipConAdq.size();iTipConAdq++)
	        {
	        	CenopeCeiParInpTipConAdq pTipConAdq = (CenopeCeiParInpTipConAdq) vTipConAdq.get(iTipConAdq);
	        	// A comma goes before every id except the first, so no separator is left dangling
	        	// at either end.
	        	if(iTipConAdq>0)
	        	{
	        		CLAUSULE_IN_PAR_INP_TIP_CON_ADQ_ASSETO += ",";
			    }
	        	CLAUSULE_IN_PAR_INP_TIP_CON_ADQ_ASSETO += String.valueOf(pTipConAdq.getIdParInpTipConAdq());
	        }
            // A one-entry array that holds the group type code, or "" when none was sent; bTipGru
            // tells the search whether to filter by it.
            String caracTipoGru[] = new String[1];
	        boolean bTipGru = false;
            if(str_codTipGru!=null)
            {
            	bTipGru = true;
           	 	caracTipoGru[0] = str_codTipGru;
            }
            else
            {
                caracTipoGru[0] = "";
            }
		    // Each returned entry's string form is parsed as a long element id below.
		    Vector vGroups = CenCeiComunHelper.getElementUnderNodeWithCarac(header, CenBdiShared.getCodTipoElementoNivel3(), CenCeiShared.getIdTipoRestoTipoElementoNivel3(),
		    																	 bTipGru, caracTipoGru, lon_idSecuencialElementos, htEleTipo);
		    
		    //For each group that depends from the ElementId specified
		    for(int i=0;i<vGroups.size();i++)
		    {
			    long lon_idSecElem = Long.parseLong(vGroups.get(i).toString());
		    	// The Gru is added to the list before it is filled; each insert below overwrites
		    	// its fields, so it keeps the ids of the last value inserted, or none at all.
		    	gru = new ICenOpeCeiParValGruInsertResult.LisGru.Gru ();
	        	lisGru.addGru(gru);
		        // java.sql.Date prints as yyyy-mm-dd, which matches the TO_CHAR mask, so this
		        // selects the element's group events whose period starts on the requested day,
		        // whatever its time.
		        String strwhere = "ID_SECUENCIAL_ELEMENTOS = "+ lon_idSecElem + " AND TO_CHAR(FEC_INI_PER_TS, 'YYYY-MM-DD') = '"+ new java.sql.Date(d_fecGenPerTs.getTime()) + "'";
		        Vector vGruEve = CenopeCeiGruEve.search(conn, strwhere,"");
//		        Si no se ha creado el grugeneracionperiodo, se genera
		        if(vGruEve.size()==0)
		        {
		            // Both calendars come from the one requested date, and their milliseconds are
		            // dropped before calculateGruEveForBatch creates the events.
		            calIni = Calendar.getInstance();
		            calFin = Calendar.getInstance();
		        	CenOpeCeiGruEveGruGenPerCalHelper.calculateDates(d_fecGenPerTs, d_fecGenPerTs, calIni, calFin);
		            tsFecIni = new Timestamp(calIni.getTime().getTime());
//					set the milliseconds to 0
					tsFecIni.setNanos(0);
		            tsFecFin = new Timestamp(calFin.getTime().getTime());
//					set the milliseconds to 0
					tsFecFin.setNanos(0);
			        CenOpeCeiGruEveGruGenPerCalHelper.calculateGruEveForBatch(header, lon_idSecElem, tsFecIni, tsFecFin);
		        }
		        // The query is run again so that events just created are found; when none could be
		        // created the group is skipped.
		        vGruEve = CenopeCeiGruEve.search(conn, strwhere,"");
//		        Si se ha creado el grugeneracionperiodo
		        if(vGruEve.size()>0)
		        {
		        	//Obtain the idCon for the first group event of this idSecElem
		        	lon_idCon = CenCeiComunHelper.getIdConFromIdGruEve(header,((CenopeCeiGruEve)vGruEve.get(0)).getIdGruEve());
		        	//If there is an idCon find a param for the value
		        	if(lon_idCon != -1)
		        	{
				        // Reached only when the first group event gives a condition id other than
				        // -1; the input parameters are then looked up for this element and that
				        // condition.
				        strwhere = "ID_SECUENCIAL_ELEMENTOS = "+ lon_idSecElem +
				        			" AND ID_CON = "+ lon_idCon;
				        Vector vParInpVig = CenopeCeiParInpVig.search(conn, strwhere,"");
				        if(vParInpVig.size()>0)
				        {
				        	for(int iInpVig=0;iInpVig<vParInpVig.size();iInpVig++)
				        	{
				        		CenopeCeiParInpVig CenopeCeiParInpVig1 = (CenopeCeiParInpVig)vParInpVig.get(iInpVig);
					        	lon_idParInp = CenopeCeiParInpVig1.getIdParInp();
					        	Vector vParInpCon = new Vector();
					        	
					        	// When no asseto acquisition type exists, vParInpCon stays empty
					        	// and the unconditional branch below is taken.
					        	if(CLAUSULE_IN_PAR_INP_TIP_CON_ADQ_ASSETO.length()>0)
					        	{
					        		strwhere = "ID_PAR_INP = "+ lon_idParInp + 
					        				   " AND ID_PAR_INP_TIP_CON_ADQ in (" + CLAUSULE_IN_PAR_INP_TIP_CON_ADQ_ASSETO + ")";				        
										       vParInpCon = CenopeCeiParInpCon.search(conn, strwhere,"");
					        	}
								// With no acquisition condition, a value is inserted or updated
								// for every group event of the day.
								if(vParInpCon.size()==0)
								{
									for(int j=0; j<vGruEve.size(); j++)
										{
								        CenopeCeiGruEve cenopeCeiGruEve = (CenopeCeiGruEve)vGruEve.get(j);
											long lon_idGruEve = cenopeCeiGruEve.getIdGruEve();
											// The helper returns an array whose first element is
											// the id of the stored value.
											long[] resultInpVal = CenOpeCeiParInpHelper.insertUpdateParInpVal(header, null, null, lon_idParInp, lon_idGruEve, null, null);
											long lon_idParInpVal = resultInpVal[0];
											gru.setIdSecuencialElementos(new Long(lon_idSecElem));
											gru.setIdParInpVal(new Long(lon_idParInpVal));
											gru.setIdParInp(new Long(lon_idParInp));
											gru.setIdGruEve(new Long(lon_idGruEve));
											gru.setOptimistLock(new Long(1));
										}
								}
								else	  //Hay valores para decodificar
								{
									// Only the first matching acquisition condition supplies the
									// decode values and their operator.
									hValDecod = getValDecod(conn,(CenopeCeiParInpCon)vParInpCon.get(0));
									for(int k=0; k<vGruEve.size(); k++)
									{
										CenopeCeiGruEve cenopeCeiGruEve = (CenopeCeiGruEve)vGruEve.get(k);
										boolean bInsertar = false;
										long lon_idSeqDis = cenopeCeiGruEve.getIdSecDisposition();
														
										// Every key shares one operator, so for keys {5,7} under
										// the equal operator a disposition of 5 is inserted and 8
										// is not, while under the distinct operator 8 is inserted
										// and 5 is not; with no keys, nothing is inserted.
										if(hValDecod.containsKey(new Long(lon_idSeqDis)))
										{
											 String strOpe = (String)hValDecod.get(new Long(lon_idSeqDis));
											 if(strOpe.equals(OPE_CEI_COD_OPE_MAT_IGUAL))
											 {
												 bInsertar = true;
											 }
										}
										else
										{
										   if(hValDecod.containsValue(OPE_CEI_COD_OPE_MAT_DISTINTO))
										    {
										    	bInsertar = true;
										    }
										}
										if(bInsertar)
										{
											long lon_idGruEve = cenopeCeiGruEve.getIdGruEve();
//							  				 Inserta el valor para el grupo generador
											long[] resultInpVal = CenOpeCeiParInpHelper.insertUpdateParInpVal(header, null, null, lon_idParInp, lon_idGruEve, null, null);
											long lon_idParInpVal = resultInpVal[0];
											gru.setIdSecuencialElementos(new Long(lon_idSecElem));
											gru.setIdParInpVal(new Long(lon_idParInpVal));
											gru.setIdParInp(new Long(lon_idParInp));
											gru.setIdGruEve(new Long(lon_idGruEve));
											gru.setOptimistLock(new Long(1));
										}
									}
								}							
				        	}	        			          
//			        	Recalcula los valores temporales de salida con los grupos vigentes
				        Vector vIdGruEve = new Vector ();
						// true clears and rebuilds the outputs for the whole condition, false only
						// for the requested date; in both cases this runs once per group, after
						// its parameters are processed.
						if (allConfigParTemOutVal)
						{
							CenOpeCeiParValHelper.deleteParTemOutVal(header, lon_idSecElem, lon_idCon);
				        	vIdGruEve = CenOpeCeiParValHelper.getIdGruEveParInpVig(header, lon_idSecElem, lon_idCon);
						}
						else
						{
							CenOpeCeiParValHelper.deleteParTemOutVal(header, lon_idSecElem, new Timestamp(d_fecGenPerTs.getTime()));
				        	vIdGruEve = CenOpeCeiParValHelper.getIdGruEveParInpVig(header, lon_idSecElem, new Timestamp(d_fecGenPerTs.getTime()));
						}
				        // The outputs are rebuilt from the group event ids that are still in
				        // force, gathered just above.
				        CenOpeCeiParValHelper.updateParTemOutVal (header, lon_idSecElem, vIdGruEve);
				        }
		        	}
		        } 
		    }
		    // Groups without events or without a condition id still appear in the list, as empty
		    // Gru entries.
		    return lisGru;
		}
		catch (CenBusinessRuleException e)
		{
			// The three handlers only log and rethrow, which leaves the conversion to error codes
			// to the caller.
			e.printStackTrace(); 						
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");			
			throw e;
		}
		catch (InvalidResult e)
		{
			e.printStackTrace(); 						
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");			
			throw e;
		}   
		catch(SQLException s)
	    {
			s.printStackTrace();
			logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + s.toString() + "]");						
			throw s;
	    }
	}

	
	/**
	 * This helper method retrieves all Op values from Optable for a single ParInpCon.
	 * @param conn The connection to the database.
	 * @param pParInpCon The parInpCon to find out OP values
	 */

	private static Hashtable getValDecod (Connection conn, CenopeCeiParInpCon pParInpCon)
	{
		// Maps each decode value, as a Long, to the operator code of the given condition; a
		// repeated decode value is stored only once.
		Hashtable hValDecod = new Hashtable();
		String strwhere = "";
		
		try
		{
			
		long lon_idParInpCon = pParInpCon.getIdParInpCon();
		String str_codOpe = pParInpCon.getCodOpe();
		strwhere = "ID_PAR_INP_CON = " + lon_idParInpCon;
		Vector vParInpConVal = CenopeCeiParInpConVal.search(conn, strwhere,"");

		for (int i=0; i<vParInpConVal.size(); i++)		
		{
			CenopeCeiParInpConVal cenopeCeiParInpConVal = (CenopeCeiParInpConVal)vParInpConVal.get(i);
			Long lValDecod = new Long(cenopeCeiParInpConVal.getValDecod());
			if(!hValDecod.containsKey(lValDecod))
			{
				hValDecod.put(lValDecod,str_codOpe);
			}
		}
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any failure becomes a RuntimeException, which passes through the checked exception
			// handlers of both callers without being converted.
			throw new RuntimeException(e);
		}
		return hValDecod;

	}

	/**
	 * Returns whatever executeBusiness stored, or null if it never stored a result.
	 */
	public Result getResult(ExecuteObject object) throws CenBusinessRuleException
	{
		Result result = (Result)object.getBusinessObject();
		return result;
	}
}
