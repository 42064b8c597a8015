/*
 * Handles a request that deletes an event group and reinstates, for each element it covers, the
 * group that came before it at the same period start. executeBusiness hands off to
 * executeBusinessImpl. That method looks up the requested group, rejects a period starting at
 * midnight, and collects the elements under the group's sequential element id. For each element
 * that has an earlier group, the three delete* methods delete the current group's input, output
 * and temporary values and blank the earlier group's decoded values. The current group row is then
 * deleted and listed in the result, and the earlier group's calculation type is reset. Each
 * element then has its input and output weighted groups recalculated for the whole day, after
 * which the result is stored on the ExecuteObject for getResult and the work is committed.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenCeiComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiGruEveGruHelper;
import com.cydenex.ocen.operacion.helper.CenOpeCeiProCalHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeCeiGruEve;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParInpVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParOutVal;
import com.cydenex.ocen.operacion.persistence.CenopeCeiParTemVal;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruEveGruDeleteRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeCeiGruEveGruDeleteResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeCeiGruEveGruDeleteResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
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
import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps no instance state: all working data lives in locals of executeBusinessImpl, and the only
 * fields are the static constants declared below.
 */
public class CenOpeCeiGruEveGruDelete extends CenOpeStandardService
{

    public String toString()
    {
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    /**
     * Only forwards to executeBusinessImpl; the response is not returned here but left on
     * executeObject, where getResult reads it.
     */
    public void executeBusiness(final ExecuteObject executeObject) 
        throws CenBusinessRuleException
    {    	
    	executeBusinessImpl(executeObject);
 	}
    
    private void executeBusinessImpl(final ExecuteObject executeObject)     
        throws CenBusinessRuleException
    {
        // The cast runs before the try block, so a request of another type is not turned into a
        // CenBusinessRuleException by the handlers below.
        final CenOpeCeiGruEveGruDeleteRequestDOMImpl REQUEST = (CenOpeCeiGruEveGruDeleteRequestDOMImpl)executeObject.getRequest();
        String strwhere = "";        
    	boolean bTipGru = false;         
        
        Log logInstance = Log.getInstance();
    	
        try
        {            
            final ICenOpeCeiGruEveGruDeleteResult RESULT = new CenOpeCeiGruEveGruDeleteResultDOMImpl();            
            
        	// Validation runs before the header and connection are taken, so a request missing
        	// fields fails with MissingMandatoryFieldInRequestXML before any query.
        	REQUEST.validateMandatoryFields();
        
    // ---------------------------------------------------------------------------------------
    // STANDARD OPERATIONS: Database connection, user information and bundle
    // ---------------------------------------------------------------------------------------        	        
        	final CenOpeRqHeaderData header = new CenOpeRqHeaderData(executeObject.getRequest(), 
        					                 executeObject.getConnection(), executeObject.getBundle(), logInstance);
        	final Connection conn = header.getConn();
           	
        	
        	String caracTipoGru[] = new String[1];
            Hashtable htEleTipo = new Hashtable();            
            
            long lon_idSecElem = 0;
            
            // The requested id is used only for the lookup below; inside the loop lon_idGruEve is
            // reused for each element's own group id.
            long lon_idGruEve = REQUEST.getIdGruEve();
            
            strwhere = "ID_GRU_EVE = " + lon_idGruEve;
            // The where clause concatenates a long, so no quoting is involved; an unknown id
            // yields an empty Vector and the method ends without setting a result or committing.
            Vector vGruEve = CenopeCeiGruEve.search(conn, strwhere, "");
            CenopeCeiGruEve CeiGruEve = null;
            
            if(vGruEve.size() > 0)
            {
                CeiGruEve = (CenopeCeiGruEve)vGruEve.get(0);
                java.sql.Timestamp fechaIniPeriodo = CeiGruEve.getFecIniPerTs();
                
                // A period start at exactly 00:00 is rejected
                Calendar cal = Calendar.getInstance();
                cal.setTime(fechaIniPeriodo);
                // Only hour and minute are tested, so a start of 00:00:45 is also rejected while
                // 00:15 passes.
                if(cal.get(Calendar.HOUR_OF_DAY) == 0 && cal.get(Calendar.MINUTE) == 0)
                {
                    // Thrown inside the try, this reaches the CenBusinessRuleException handler,
                    // which logs it and rethrows it unchanged.
                    throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, 
                    	"NonValidHoursOrMinutes", 
                    	((CenOpeResourceBundle)executeObject.getBundle()).getString("NonValidHoursOrMinutes"));
                }
                
                long idSecElementos = CeiGruEve.getIdSecuencialElementos();
                
                caracTipoGru[0] = "";
                
                // Returns the elements under the group's sequential element id and fills
                // htEleTipo, which must then hold ID_PADRE; caracTipoGru is reset to an empty
                // string just before the call.
                Vector vGroups = CenCeiComunHelper.getElementLikeNodeWithCarac(header,
                	CenCeiShared.getIdTipoRestoTipoElementoNivel3(), bTipGru, caracTipoGru,
                    	idSecElementos, htEleTipo);
                    
                // ID_PADRE must be stored as a Long; it is passed as the parent id to both
                // weighted-group calculations in the loop.
                long lonIdPadre = ((Long)htEleTipo.get("ID_PADRE")).longValue();
                        
                ICenOpeCeiGruEveGruDeleteResult.LisGru lisGru = new ICenOpeCeiGruEveGruDeleteResult.LisGru();
                RESULT.setLisGru(lisGru);
                
                // This code is used twice below: parsed as a number to compare with the earlier
                // group's disposition id, and compared as text with its CodFunGruPer.
                String strAssetoModalityCodOff = CenBdiShared.getReportAssetoModalityCodOff();
                String str_codFunGruPer = null;
                long idGruEveAnterior = 0;
                    
                for(int i=0; i<vGroups.size(); i++)
                {
                    // Converting through toString and parseLong accepts elements held either as
                    // Long or as numeric String.
                    lon_idSecElem = Long.parseLong(vGroups.get(i).toString());    
                    idGruEveAnterior = CenOpeCeiGruEveGruHelper.getIdGruEveAnt(conn, lon_idSecElem, fechaIniPeriodo);
                    lon_idGruEve =  CenOpeCeiGruEveGruHelper.getIdGruEve(conn, lon_idSecElem, fechaIniPeriodo);
                    
                    // A value of -1 from getIdGruEveAnt skips the whole delete-and-restore block,
                    // but the day recalculation further down still runs for this element.
                    if(idGruEveAnterior != -1)
                    {
                        // Parameter values are cleared while the group row still exists; each call
                        // deletes the current group's rows and blanks values on the earlier
                        // group's rows.
                        deleteParametrosInput(conn, lon_idGruEve, idGruEveAnterior);
                        deleteParametrosOutput(conn, lon_idGruEve, idGruEveAnterior);
                        deleteParametrosTem(conn, lon_idGruEve, idGruEveAnterior);
                        
                        strwhere = "ID_GRU_EVE = " + lon_idGruEve;
                        vGruEve = CenopeCeiGruEve.search(conn, strwhere, "");
                        // If the group row is no longer found, nothing is added to the result, yet
                        // the earlier group is still read and updated below.
                        if(vGruEve.size() > 0)
                        {
                            CeiGruEve = (CenopeCeiGruEve)vGruEve.get(0);
                            // Only a delete that returns true is reported, with the element and
                            // its group id.
                            if(CeiGruEve.delete(conn))
                            {
                                ICenOpeCeiGruEveGruDeleteResult.LisGru.Gru gru = 
                                    new ICenOpeCeiGruEveGruDeleteResult.LisGru.Gru();
                                lisGru.addGru(gru);
                                gru.setIdSecuencialElementos(new Long(lon_idSecElem));
                                gru.setIdGruEve(new Long(lon_idGruEve));
                            } 
                        }         
                        
                             
                        // From here CeiGruEve refers to the earlier group, not to the one just
                        // deleted.
                        CeiGruEve = CenopeCeiGruEve.read(header.getConn(), idGruEveAnterior);
                        str_codFunGruPer = CeiGruEve.getCodFunGruPer();
                        // Worked case: with an off code of "7" and a disposition id of 7,
                        // CodFunGruPer becomes "7" and the branch below sets the not-analyzed
                        // type; otherwise the stored code picks the branch.
                        if(CeiGruEve.getIdSecDisposition() == (new Long(strAssetoModalityCodOff)).longValue())
    		        {
                            str_codFunGruPer = strAssetoModalityCodOff;    
                            CeiGruEve.setCodFunGruPer(str_codFunGruPer);
    		        }
                        // A null code and any code other than the off code both get the pending
                        // type; only the null case also writes the code as null.
                        if (str_codFunGruPer == null)
                        {
                          CeiGruEve.setNullCodFunGruPer();
                          CeiGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalPendiente());

                        }
                        else if (str_codFunGruPer.equals(strAssetoModalityCodOff))
                        {
                          CeiGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalNoAnalizado());

                        }
                        else
                        {
                          CeiGruEve.setCodTipPerCal(CenCeiShared.getCodTipEveCalPendiente());


                        }
                        // The same instant is written as both update and creation time, so the
                        // earlier group's creation time is replaced too.
                        java.sql.Date d_fechaHoraAct = new java.sql.Date(System.currentTimeMillis());
                        CeiGruEve.setFecHorActExtended(d_fechaHoraAct);
                        CeiGruEve.setFecHorCreacionExtended(d_fechaHoraAct);
                        // Concatenating with an empty string turns the user id into the text the
                        // column setter expects.
                        CeiGruEve.setCodUsuarioAct(header.getUser().getId()+"");
                        CeiGruEve.setProgramaAct(_CLASS_NAME);
                        // Written on the same connection as the deletes; nothing is committed
                        // until every element has been processed.
                        CeiGruEve.update(header.getConn());
                    }
                    
    				// The window covers the calendar day of the period start: a start at 14:30
    				// gives 00:00:00.000 to 23:59:59.000 of that day.
    				Calendar cCalIni = Calendar.getInstance();
    				cCalIni.setTime(fechaIniPeriodo);
    				cCalIni.set(Calendar.HOUR_OF_DAY, 0);
    				cCalIni.set(Calendar.MINUTE, 0);
    				cCalIni.set(Calendar.SECOND, 0);
    				cCalIni.set(Calendar.MILLISECOND, 0);
                    
    				Calendar cCalFin = Calendar.getInstance();
    				cCalFin.setTime(fechaIniPeriodo);
    				cCalFin.set(Calendar.HOUR_OF_DAY, 23);
    				cCalFin.set(Calendar.MINUTE, 59);
    				cCalFin.set(Calendar.SECOND, 59);
    				cCalFin.set(Calendar.MILLISECOND, 0);
                        
                    java.util.Date fechaIni = cCalIni.getTime();
                    java.util.Date fechaFin = cCalFin.getTime(); 
                    
                 // Seleccionamos los GRUPOS del día del periodo
                    
                    Vector vIdGruEve = CenCeiComunHelper.getIdGruEveBetweenDates(header,
                                                                            lon_idSecElem, fechaIni, fechaFin);
                    
                 // Recogemos los id_par que tienen valores para input
                    Vector vIdParIn = CenCeiComunHelper.getIdParWithValues(header, CenCeiShared.getCodEleClaInput(),
    						vIdGruEve);
                        
                    // Input is recalculated before output, each only over parameter ids that still
                    // have values in the day's groups after the deletions above.
                    CenOpeCeiProCalHelper.calculateWeighedGroup(header, new Long(lonIdPadre),
                            lon_idSecElem, CenCeiShared.getCodEleClaInput(),
    						   vIdParIn, fechaIni, true);
                                    
                 // Recogemos los id_par que tienen valores para output
                    Vector vIdParOut = CenCeiComunHelper.getIdParWithValues(header, CenCeiShared.getCodEleClaOutput(),
                                            							vIdGruEve);
    		    
                    CenOpeCeiProCalHelper.calculateWeighedGroup(header,new Long(lonIdPadre),
                										   lon_idSecElem,
    											       CenCeiShared.getCodEleClaOutput(),
    											       vIdParOut, fechaIni, true);       
                        
                }                    
             
    			// Insertar los resultados en el achivo de salida
                executeObject.setBusinessObject(RESULT);            
                // Reached only after every element is processed; on any exception this point is
                // skipped, and this method issues no rollback of its own.
                executeObject.commit(); 
            }	// FIN Si existe grupo        
                                             	            	                	                                                                   			
        }        
        catch (InvalidRequest e)
        {
            // Each handler prints the stack trace, logs a timestamped line and rethrows under a
            // bundle key with _ERROR_BUSINESS_CODE; here the message is formatted with 0 as its
            // argument.
            e.printStackTrace();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            final String Key = "InvalidRequestXMLFormat";                    
            final String MESSAGE = 
                String_helper.format(executeObject.getBundleValue(Key),(new Integer(0)));
                        
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                Key, 
                MESSAGE);
        }
        catch (InvalidResult e)
        {
            e.printStackTrace();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            final String KEY = "InvalidXMLFormat";
            final String MESSAGE = executeObject.getBundleValue(KEY);
            
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                KEY, 
                MESSAGE);
        }
        catch (MissingMandatoryFieldException e)
        {
            e.printStackTrace();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            final String KEY = "MissingMandatoryFieldInRequestXML";
            final String MESSAGE = executeObject.getBundleValue(KEY);
            
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                KEY, 
                MESSAGE);
        }
        catch (InvalidValueFormatException e)
        {
            e.printStackTrace();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            final String KEY = "InvalidRequestXMLFormat";
            final String MESSAGE = executeObject.getBundleValue(KEY);
            
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                KEY, 
                MESSAGE);
        }
        catch (CenBusinessRuleException e)
        {
            e.printStackTrace();
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            throw e;
        }
        catch (SQLException e)
        {
            e.printStackTrace();            
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            final String KEY = "ErrorWhileOperatingDatabase";
            final String MESSAGE = executeObject.getBundleValue(KEY);
            // Unlike the conversions above, a new exception is built from key and message only,
            // without passing e.
            throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, 
            	KEY, 
            	MESSAGE);
        }
        catch(GcgcCorruptedRegisterException e)
		{
            e.printStackTrace();            
            logInstance.error("[" + (new Timestamp(System.currentTimeMillis())).toString() + "]: Error [" + e.toString() + "]");
            final String KEY = "CorruptedRegister";
            final String MESSAGE = executeObject.getBundleValue(KEY);
            throw new CenBusinessRuleException(_ERROR_BUSINESS_CODE, 
            	KEY, 
            	MESSAGE);
		}
        catch (Exception e)
        {
            // Catches everything else, including runtime exceptions such as a failed cast or a
            // non-numeric off code; it is not logged through logInstance, and the bundle text is
            // formatted with e.getMessage() and 0.
            e.printStackTrace();             
            final String MESSAGE = String_helper.format(
                executeObject.getBundle().getString("ErrorWhileOperatingQuerySystem"),
                e.getMessage(),
                (new Integer(0)));
         
            throw Exception_helper.convertToCenBusinessRuleException(
                e, 
                _ERROR_BUSINESS_CODE, 
                "ErrorWhileOperatingQuerySystem", 
                MESSAGE);
        }
                
    }
        
    
    
    /**
     * Error code attached to every CenBusinessRuleException this class raises or converts.
     */
    private static final int _ERROR_BUSINESS_CODE =  -100;	
    private static final int _INPUT = 0;
    /**
     * Written as ProgramaAct on the earlier group when it is updated.
     */
    private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpeCeiGruEveGruDelete";
    
    
    
    /**
     * Two passes. Every input value row of the current group is deleted. Each row of the earlier
     * group is kept but has its decoded value and acquired code set to null. An empty search makes
     * a pass do nothing, and the method returns true whenever it returns normally, since failures
     * surface as exceptions.
     */
    public boolean deleteParametrosInput(Connection conn, long lon_idgrueve, long lon_idgrueveAnt) 
    throws SQLException, GcgcCorruptedRegisterException
    {
        String strwhere = "";         
        
        strwhere = "ID_GRU_EVE = " + lon_idgrueve;
        Vector vParInpVal = CenopeCeiParInpVal.search(conn, strwhere, "");    
        int iCount = vParInpVal.size();
        
        for(int i=0 ; i < iCount; i++)
        {            	
        	CenopeCeiParInpVal cenopeCeiParInpVal = (CenopeCeiParInpVal)vParInpVal.get(i);
        	cenopeCeiParInpVal.delete(conn);
        }
          
          
        strwhere = "ID_GRU_EVE = " + lon_idgrueveAnt;
        Vector vParInpValAnt = CenopeCeiParInpVal.search(conn, strwhere, "");     
        iCount = vParInpValAnt.size();    
          
        for(int i=0 ; i < iCount; i++) 
        {
            CenopeCeiParInpVal cenopeCeiParInpValAnt = (CenopeCeiParInpVal)vParInpValAnt.get(i);
            cenopeCeiParInpValAnt.setNullValParInpDecod();
            cenopeCeiParInpValAnt.setNullCodParInpAdq();
            cenopeCeiParInpValAnt.update(conn);
        }
        
        return true;
    }

    /**
     * Same two passes for output values; on the earlier group's rows both the decoded value and
     * the cost value are set to null.
     */
    public boolean deleteParametrosOutput(Connection conn, long lon_idgrueve, long lon_idgrueveAnt) 
    throws SQLException, GcgcCorruptedRegisterException
    {
        String strwhere = "";         
        
        strwhere = "ID_GRU_EVE = " + lon_idgrueve;
        Vector vParOutVal = CenopeCeiParOutVal.search(conn, strwhere, "");
        
        int iCount = vParOutVal.size();
        
        for(int i=0 ; i < iCount; i++)
        {            	
        	CenopeCeiParOutVal cenopeCeiParOutVal = (CenopeCeiParOutVal)vParOutVal.get(i);
        	
        	cenopeCeiParOutVal.delete(conn);                    
        }
          
          
        strwhere = "ID_GRU_EVE = " + lon_idgrueveAnt;
        Vector vParOutValAnt = CenopeCeiParOutVal.search(conn, strwhere, "");
        
        iCount = vParOutValAnt.size();
        
        for(int i=0 ; i < iCount; i++)
        {            	
        	CenopeCeiParOutVal cenopeCeiParOutValAnt = (CenopeCeiParOutVal)vParOutValAnt.get(i);
        	
        	cenopeCeiParOutValAnt.setNullValParOutDecod();
        	cenopeCeiParOutValAnt.setNullValParOutCos();
        	
        	cenopeCeiParOutValAnt.update(conn);    
        }
        
        return true;
    }

    /**
     * Same two passes for temporary values; only the decoded value is set to null on the earlier
     * group's rows.
     */
    public boolean deleteParametrosTem(Connection conn, long lon_idgrueve, long lon_idgrueveAnt) 
    throws SQLException, GcgcCorruptedRegisterException
    {
        String strwhere = "";         
        
        strwhere = "ID_GRU_EVE = " + lon_idgrueve;
        Vector vParTemVal = CenopeCeiParTemVal.search(conn, strwhere, "");
        
        int iCount = vParTemVal.size();
        
        for(int i=0 ; i < iCount; i++)
        {            	
        	CenopeCeiParTemVal cenopeCeiParTemVal = (CenopeCeiParTemVal)vParTemVal.get(i);
        	
        	cenopeCeiParTemVal.delete(conn);                    
        }
          
        strwhere = "ID_GRU_EVE = " + lon_idgrueveAnt;
        Vector vParTemValAnt = CenopeCeiParTemVal.search(conn, strwhere, "");
        
        iCount = vParTemValAnt.size();
        
        for(int i=0 ; i < iCount; i++)
        {            	
        	CenopeCeiParTemVal cenopeCeiParTemValAnt = (CenopeCeiParTemVal)vParTemValAnt.get(i);
        	
        	cenopeCeiParTemValAnt.setNullValParTemDecod();        	
        	cenopeCeiParTemValAnt.update(conn);
            
        }
                
        return true;
    }
    
    /**
     * Returns the object stored by executeBusinessImpl, which sets it only when the requested
     * group was found.
     */
    public Result getResult(final ExecuteObject executeObject) 
        throws CenBusinessRuleException
    {
        final Result result = (Result)executeObject.getBusinessObject();            
        return result;
    }
}
