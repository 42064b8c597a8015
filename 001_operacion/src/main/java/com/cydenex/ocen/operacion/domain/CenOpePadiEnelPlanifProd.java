/*
 * Runs four request-driven operations on production planning records, all inside one database
 * transaction. execute reads the method name from the request, opens a pooled connection with
 * auto-commit off, and hands off to the matching private method: save or update a user's pending
 * planning, return the result text of a planning found from a user and element, return the result
 * text of a planning given by its id, or flag plannings so they are no longer shown. Each handler
 * returns its own result object, which execute stamps with the request method after committing.
 * The errorBundle field is loaded in execute before any handler runs, and the handlers rely on it
 * when they build result text. Every checked failure is logged and rethrown as a
 * BusinessRuleException with code -100, and the connection is always rolled back and returned to
 * the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.helper.CenOpeCalculoPIHBatchHelper;
import com.cydenex.ocen.operacion.persistence.CenopePadiEnelPlanifProd;
import com.cydenex.ocen.operacion.servlets.CenOpePadiPlanifProdDeleteLogResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePadiPlanifProdPIHLogResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePlanifProdPIHResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePlanifProdResultadoResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiPlanifProdDeleteLogRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePadiPlanifProdPIHLogRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePlanifProdPIHRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePlanifProdPIHResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePlanifProdResultadoRequest;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.Language;
import isf.servlets.Method;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.ResultDOMImpl;
import isf.servlets.Service;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

//=============================================================================

public class CenOpePadiEnelPlanifProd implements Service
{ 

    /**
     * Base name of the message bundle; the loaded bundle is later cast to CenOpeResourceBundle so
     * that messages can take arguments.
     */
    private static final String SZBUDLECLASSNAME = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    
    //-------------------------------------------------------------------------
    
	public final Result execute (Request request)
		throws BusinessRuleException
	{
        // Starts as an empty ResultDOMImpl, so a method name matching none of the four branches
        // commits nothing and returns that empty result.
        Result rs = null;
        Method method = null;
        Country country = null;
        Language language = null;
        Pool dbPool = null;
        Connection conn = null;
        String dB = null;
        String strMethodName = null;

		try
		{
            rs = new ResultDOMImpl ();
            language = request.getLanguage();
            country = request.getCountry();
            method = request.getMethod();
            // Loads messages for the request's language and country into the errorBundle field,
            // which the catch blocks and the result-text helper calls below use.
            errorBundle = ResourceBundle.getBundle(SZBUDLECLASSNAME, new Locale (language.getLanguageCode(), country.getCountryCode()));
            // The bundle also names the database profile that the connection is taken from.
            dB = CenFilePropertiesHelper.getProfileNameOPE (errorBundle);
			dbPool = Pool.getInstance ();
			conn = dbPool.getConnection (dB, getClass().getName());
			// With auto-commit off, every insert and update a handler makes is saved together at
			// the commit below, or not at all.
			conn.setAutoCommit (false);
            strMethodName = method.getMethodName();
            // The names are distinct, so at most one of these independent ifs matches.
            if ("CenOpePadiPlanifProdPIH".equals(strMethodName))
            {
                rs = insertModifPlanification(conn, request);
            }            
            if ("CenOpePadiPlanifProdResult".equals(strMethodName))
            {
                rs = obtainResultado(conn, request);
            }            
            if ("CenOpePadiPlanifProdPIHLog".equals(strMethodName))
            {
                rs = obtainLog(conn, request);
            }            
            if ("CenOpePadiPlanifProdDeleteLog".equals(strMethodName))
            {
                rs = deleteLog(conn, request);
            }            
            conn.commit ();
            rs.setMethod(method);
        }
        catch(InvalidRequest e)
        {
            e.printStackTrace();
            logINSTANCE.error ("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: "+"Error ["+e.toString()+"]");
            // The argument 0 marks a bad request and the argument 1 in the next block marks a bad
            // result, both under the same InvalidXMLFormat message.
            Object errores [] = { new Integer (0) };
            throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores), -100);	
        }
        catch (InvalidResult e)
        {
            e.printStackTrace();
            logINSTANCE.error ("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: "+"Error ["+e.toString()+"]");
            Object errores [] = { new Integer (1) };
            throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("InvalidXMLFormat", errores), -100);	
        }
        catch(GcqsQuerySystemException e)
        {
            e.printStackTrace();
            logINSTANCE.error ("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: "+"Error ["+e.toString()+"]");
            Object errores [] = { e.toString() };
            throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingQuerySystem", errores), -100);	
        }
		catch(SQLException e)
		{
            e.printStackTrace();
			Object errores [] = { e.toString() };
            logINSTANCE.error ("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: "+"Error ["+e.toString()+"]");
            throw new BusinessRuleException (((CenOpeResourceBundle) errorBundle).getString("ErrorWhileOperatingDatabase", errores), -100);	
		}
		catch(MissingMandatoryFieldException e)
		{
		    e.printStackTrace();
            logINSTANCE.error ("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: "+"Error ["+e.toString()+"]");
		    throw new BusinessRuleException (errorBundle.getString("MissingMandatoryFieldInRequestXML"), -100);	
        }
        catch(InvalidValueFormatException e)
        {
            e.printStackTrace();
            logINSTANCE.error ("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: "+"Error ["+e.toString()+"]");
            throw new BusinessRuleException (errorBundle.getString("InvalidRequestXMLFormat"), -100);	
        }
        catch(GcgcCorruptedRegisterException e)
        {
            e.printStackTrace();
            logINSTANCE.error ("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: "+"Error ["+e.toString()+"]");
            throw new BusinessRuleException (errorBundle.getString("RegisterWasModified"), -100);	
        }
		finally
		{
			// Runs on success and on failure alike. After a commit the rollback has nothing left
			// to undo. After an exception, including an unchecked one that no catch here handles,
			// it discards partial writes before the connection goes back to the pool.
			if (conn != null)
			{
				try
				{
					conn.rollback ();
				}
				catch (SQLException e)
				{
                    logINSTANCE.error ("["+(new Timestamp (System.currentTimeMillis())).toString()+"]: "+"Error ["+e.toString()+"]");
				}
				if (conn != null && dB != null)
				{
					dbPool.freeConnection (dB, getClass().getName(), conn);
				}
				conn = null;
			}
		}

        return rs;
	}


    //-------------------------------------------------------------------------
    //METODO PARA DEJAR EL PLANIFICADO PARA EJECUTAR
    private ResultDOMImpl insertModifPlanification(Connection conn, Request request)
        throws InvalidResult,
               InvalidRequest,
               GcqsQuerySystemException,
               SQLException, 
               MissingMandatoryFieldException,
               InvalidValueFormatException,
               GcgcCorruptedRegisterException,
               BusinessRuleException
    {   
        // The current time, recorded as the record's last-change time.
        java.sql.Date dFecHorAct = new java.sql.Date ((new java.util.Date()).getTime ());
        List vElem = null;
        String strWhere = null;  
        Calendar cCalendar = Calendar.getInstance();
        boolean bNew = false;
        // Holds today's date as yyyy/mm/dd, which the query compares against with TO_DATE.
        StringBuffer strbDate = new StringBuffer("");
        
        ICenOpePlanifProdPIHRequest rq = (ICenOpePlanifProdPIHRequest)request;
        ICenOpePlanifProdPIHRequest.Planif planif = rq.getPlanif();
        CenOpePlanifProdPIHResultDOMImpl rs = new CenOpePlanifProdPIHResultDOMImpl();
        ICenOpePlanifProdPIHResult.Planif planifResult = new ICenOpePlanifProdPIHResult.Planif();
        
        CenopePadiEnelPlanifProd pPlanif;
        
        // Valida campos mandatorios
        rq.validateMandatoryFields();
        
        // Generar fecha de la forma: "yyyy/mm/dd"
        strbDate.append(String.valueOf(cCalendar.get(Calendar.YEAR)));
        // Calendar.MONTH counts from zero, so index 2 becomes 3 and is padded to /03; a day of 5
        // likewise becomes /05.
        if (((cCalendar.get(Calendar.MONTH)+1) < 10))
        {
            strbDate.append("/0");
            strbDate.append(cCalendar.get(Calendar.MONTH)+1);
        }
        else
        {
            strbDate.append('/');
            strbDate.append(cCalendar.get(Calendar.MONTH)+1);
        }
        if (cCalendar.get(Calendar.DATE) < 10)
        {
            strbDate.append("/0");
            strbDate.append(cCalendar.get(Calendar.DATE));
        }
        else
        {
            strbDate.append('/');
            strbDate.append(cCalendar.get(Calendar.DATE));
        }

        // Matches this user's plannings whose execution date is later than the start of today, so
        // a planning already set for today or later is reused rather than duplicated.
        strWhere =  " ID_USUARIO = "+planif.getIdUsuario() + 
                    " AND FECHA_EJEC > TO_DATE('"+strbDate.toString()+"','YYYY/MM/DD')";
                    
        // Recuperar objetos de la BBDD
        vElem = CenopePadiEnelPlanifProd.search (conn, strWhere, "");
        
        if (vElem != null && !vElem.isEmpty ())
        {
            // Only the first match is used and overwritten with the request's values.
            pPlanif = (CenopePadiEnelPlanifProd) vElem.get(0);
        }
        else
        {
            pPlanif = new CenopePadiEnelPlanifProd();
            bNew = true;
        }

        pPlanif.setIdSecuencial(planif.getIdSecuencial());
        pPlanif.setIdUsuario(planif.getIdUsuario());
        pPlanif.setFechaDesde(new java.sql.Date(planif.getFechaDesde().getTime()));
        pPlanif.setFechaHasta(new java.sql.Date(planif.getFechaHasta().getTime()));        
        pPlanif.setFechaEjec(new java.sql.Date(planif.getFechaEjec().getTime()));
        // Only the value 1 turns notification on; any other number turns it off. Recalculo below
        // follows the same rule.
        if (planif.getNotificacion().longValue()==1) 
        {
            pPlanif.setNotificacion(true);
        }
        else
        {
            pPlanif.setNotificacion(false);
        }        
        // A null email leaves an existing record's stored email unchanged.
        if (planif.getEmail()!=null)
        { 
            pPlanif.setEmail(planif.getEmail()); 
        }        
       
        if (planif.getRecalculo().longValue()==1) 
        {
            pPlanif.setRecalculo(true);
        }
        else
        {
            pPlanif.setRecalculo(false);
        } 

        // Copies the level from the element whose sequential id the planning refers to, taking the
        // first row returned.
        vElem = CenbdeElementos.search (conn, "ID_SECUENCIAL_ELEMENTOS = "+planif.getIdSecuencial().longValue(), "");
        
        CenbdeElementos pElem = (CenbdeElementos) vElem.get (0);
        pPlanif.setNivel(pElem.getNumNivel());
        
        pPlanif.setFecHorActExtended (dFecHorAct);
        // The requesting user's id is recorded as the last user to change the record.
        pPlanif.setCodUsuarioAct (String.valueOf(rq.getUser().getId ()));
        if (bNew)
        {
            // A new record gets its id before it is inserted.
            pPlanif.newId (conn);
            pPlanif.insert (conn);
        }
        else
        {
            // The client sends back the lock value it last received. A failing update can raise
            // GcgcCorruptedRegisterException, which execute reports as RegisterWasModified.
            pPlanif.setOptimistLock(planif.getOptimistLock());
            pPlanif.update (conn);
        }
        
        // Returns the record's lock value after the write, so the client can send it with its next
        // change.
        planifResult.setOptimistLock(new Long(pPlanif.getOptimistLock()));
        rs.setPlanif(planifResult);
        
        return rs;
    }

    //-------------------------------------------------------------------------
    //METODO PARA OBTENER EL RESULTADO DE LA EJECUTADA
    private ResultDOMImpl obtainResultado(Connection conn, Request request)
        throws InvalidResult,
               InvalidRequest,
               GcqsQuerySystemException,
               SQLException, 
               MissingMandatoryFieldException,
               InvalidValueFormatException,
               GcgcCorruptedRegisterException,
               BusinessRuleException
    {
        CenopePadiEnelPlanifProd pPlanif = null;
        String strResultado = null; 
        StringBuffer strbResult = null;
        ICenOpePlanifProdResultadoRequest rq = (ICenOpePlanifProdResultadoRequest) request;
        // The planning id comes from the helper using the user and element id, and this call
        // happens before the mandatory fields are checked below.
        long lIdPlanif = CenOpeCalculoPIHBatchHelper.getPlanifPrev(rq.getIdUser (), rq.getIdSecuencial(), rq, conn);
        CenOpePlanifProdResultadoResultDOMImpl rs = new CenOpePlanifProdResultadoResultDOMImpl();
        List vElem = null;               
        
        // Validar campos mandatorios
        rq.validateMandatoryFields();
        
        // If no planning has that id, strResultado stays null and the result carries null.
        vElem = CenopePadiEnelPlanifProd.search (conn, "ID_PLANIF = "+lIdPlanif, "");
        
        if (vElem != null && !vElem.isEmpty ())
        {
            pPlanif = (CenopePadiEnelPlanifProd) vElem.get(0);
            
            strbResult = CenOpeCalculoPIHBatchHelper.obtainResult(pPlanif, conn, errorBundle, rq.getUser(),  rq.getLanguage(), rq.getCountry(), rq.getProfile());
            strResultado = strbResult.toString();
            // Converts LF line breaks to CRLF and tabs to four spaces.
            strResultado = strResultado.replaceAll("\n", "\r\n");
            strResultado = strResultado.replaceAll("\t", "    ");
        }
 
        // Establecer parámetros del objeto result
        rs.setResultado(strResultado);
        
        return rs;
    }

    //-------------------------------------------------------------------------
    //METODO PARA OBTENER EL LOG DE UN PLANIFICADO
    private ResultDOMImpl obtainLog(Connection conn, Request request)
        throws InvalidResult,
               InvalidRequest,
               GcqsQuerySystemException,
               SQLException, 
               MissingMandatoryFieldException,
               InvalidValueFormatException,
               GcgcCorruptedRegisterException,
               BusinessRuleException
    {
        CenopePadiEnelPlanifProd pPlanif = null;
        String strResultado = null; 
        StringBuffer strbResult = null;
        ICenOpePadiPlanifProdPIHLogRequest rq = (ICenOpePadiPlanifProdPIHLogRequest) request;
        CenOpePadiPlanifProdPIHLogResultDOMImpl rs = new CenOpePadiPlanifProdPIHLogResultDOMImpl();
        List vElem = null;     
        long lIdPlanif;
        // Validar campos mandatorios
        rq.validateMandatoryFields();
        
        // The planning id is taken straight from the request, unlike obtainResultado, which
        // derives it from the user and element.
        lIdPlanif = rq.getIdPlanif();
        
        vElem = CenopePadiEnelPlanifProd.search (conn, "ID_PLANIF = "+lIdPlanif, "");
        
        if (vElem != null && !vElem.isEmpty ())
        {
            pPlanif = (CenopePadiEnelPlanifProd) vElem.get(0);
            
            // The same helper and text conversion as in obtainResultado, so both return text in
            // the same format.
            strbResult = CenOpeCalculoPIHBatchHelper.obtainResult(pPlanif, conn, errorBundle, rq.getUser(),  rq.getLanguage(), rq.getCountry(), rq.getProfile());
            strResultado = strbResult.toString();
            strResultado = strResultado.replaceAll("\n", "\r\n");
            strResultado = strResultado.replaceAll("\t", "    ");
        }
 
        // Establecer parámetros del objeto result
        rs.setResultado(strResultado);
        
        return rs;
    }    
    
    //-------------------------------------------------------------------------
    //METODO PARA PONER EL BLOQUEO DE NO MOSTRAR POR USUARIO Y PLANIFICADO
    private ResultDOMImpl deleteLog(Connection conn, Request request)
        throws InvalidResult,
               InvalidRequest,
               GcqsQuerySystemException,
               SQLException, 
               MissingMandatoryFieldException,
               InvalidValueFormatException,
               GcgcCorruptedRegisterException,
               BusinessRuleException
    {
        // Plannings are only flagged as hidden here, never removed from the table.
        CenopePadiEnelPlanifProd pPlanif = null;
        int iPlanifCount = 0;

        ICenOpePadiPlanifProdDeleteLogRequest rq = (ICenOpePadiPlanifProdDeleteLogRequest) request;
        CenOpePadiPlanifProdDeleteLogResultDOMImpl rs = new CenOpePadiPlanifProdDeleteLogResultDOMImpl();
        List vElem = null;     
        // Validar campos mandatorios
        rq.validateMandatoryFields();
        
        iPlanifCount = rq.getIdPlanifCount();
               
        // Each requested id is looked up on its own. Ids with no matching record are skipped
        // without error, and a count of zero updates nothing.
        for (int i=0; i<iPlanifCount; i++)
        {
            long lIdPlanif = rq.getIdPlanif(i);
        
            vElem = CenopePadiEnelPlanifProd.search (conn, "ID_PLANIF = "+lIdPlanif, "");
            
            if (vElem != null && !vElem.isEmpty ())
            {
                pPlanif = (CenopePadiEnelPlanifProd) vElem.get(0);
                // Marks the record so it is no longer shown. The update is committed with the rest
                // of the transaction in execute.
                pPlanif.setNoMostrar(true);
                pPlanif.update(conn);
            }
        }

        // Always reports "1", whether or not any of the ids matched a record.
        rs.setResultado("1");
        
        return rs;
    }        

    //-------------------------------------------------------------------------
    // Definición de los atributos del objeto

	private ResourceBundle errorBundle = null;
    /**
     * Logger used by execute to record each error, with a timestamp, before it is rethrown.
     */
    private Log  logINSTANCE = Log.getInstance();

}
//=============================================================================
