/*
 * Reads the configuration rows that match a request and returns them as a result DOM. The
 * request's method name picks an option code. execute opens a pooled connection under the profile
 * named in the resource bundle, builds the working holder and the request header, then runs the
 * select, commits, and turns the holder's output list into the result. Each exception it catches
 * is logged and rethrown as a BusinessRuleException with code -100. On every exit the finally
 * block rolls back and hands the connection back to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.persistence.CenOpeConfigDeinTiposDescData;
import com.cydenex.ocen.operacion.persistence.CenOpeConfigDeinTiposDescHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigDeinTiposDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeConfigDeinTiposDescResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeConfigDeinTiposDescResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.RegOutBD;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.db.Pool;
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
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

  public class CenOpeConfigDeinTiposDesc implements Service
  {
  
  /**
   * The bundle is loaded by this class name and later cast to CenOpeResourceBundle in the catch
   * blocks, so the name must resolve to that type.
   */
  private final String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  
  private Log logInstance = Log.getInstance();
  
  public Result execute(Request request)
      throws BusinessRuleException, InvalidResult, InvalidRequest
      {
        // -1 means no known method. Only the exact name CenOpeConfigDeinTiposDesc sets it to 0,
        // and any other name falls into the default branch.
        int iopcion=-1;
        int iret=0;
        Result rs=null;
        Language language = request.getLanguage();
        Country country = request.getCountry();
        Method method = request.getMethod();
        String methodName = null;
        String DB= null;
        ResourceBundle errorBundle = null;
        Pool dbPool = null;
        Connection conn = null;
        try {
            // The locale comes from the request's language and country codes, so "es" with "ES"
            // gives es_ES. The same bundle also supplies the database profile name on the next
            // line.
            errorBundle = ResourceBundle
          .getBundle(
            _szBundleClassName,
            new Locale(language.getLanguageCode(), country.getCountryCode()));
            DB = CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool = Pool.getInstance();
            // The pool keys the connection by profile name and this class name, and the finally
            // block passes the same two values to freeConnection.
            conn = dbPool.getConnection(DB, getClass().getName());
            // Turning off auto-commit makes the select and the commit one transaction. It also
            // lets the finally block's rollback discard pending work when an exception skips the
            // commit.
            conn.setAutoCommit(false);
        methodName = method.getMethodName();
       CenOpeConfigDeinTiposDescData estructura_trabajo = null;
        if ( methodName.compareTo( "CenOpeConfigDeinTiposDesc" ) == 0   ) {
            iopcion=0;
        }
        // The holder carries the option code and is filled in two steps: chargeData copies the
        // request values, then the persistence helper adds the output rows.
        estructura_trabajo = new CenOpeConfigDeinTiposDescData(iopcion);
        // The header object pairs the request with the open connection for the persistence helper.
        CenOpeRqHeaderData data = new CenOpeRqHeaderData(request, conn);
        switch ( iopcion ) {
        case 0:
            iret=CenOpeConfigDeinTiposDescSelect(conn, request, estructura_trabajo, data, errorBundle);
            conn.commit();
            rs = convertStructResult(estructura_trabajo, iopcion, errorBundle);
            break;

         // An unknown method returns a null result. The finally block still runs first and frees
         // the connection.
         default:
          return rs;
        }
       } catch (MissingMandatoryFieldException e) {
          logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("MissingMandatoryFieldInRequestXML"), -100L);
      } catch (InvalidValueFormatException e) {
        logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("InvalidRequestXMLFormat"), -100L);
      } catch (IllegalArgumentException e) { 
        logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("NonValidHoursOrMinutes"), -100L); 
       } catch (BusinessRuleException e) {
        logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        throw e;
      } catch (SQLException e) {
         Object[] errores = {e.toString()};
         logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString(
          "ErrorWhileOperatingDatabase", errores), -100L);
      } catch  (Exception e ) {
        Object[] errores = {e.toString() };
        logInstance.error("[" + new Timestamp( System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException("Error!!!", -100L);
      } finally {
      // A null connection or profile means the setup failed before any database work, so there is
      // nothing to release. On the normal path the commit has already made the work durable, so
      // the rollback has nothing left to undo.
      if ((conn != null) && (DB != null)) {
        try {
          conn.rollback();
        } catch (SQLException e) {
          Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        }
        dbPool.freeConnection(DB, getClass().getName(), conn);
      }
       conn=null;
      }
      // This point is reached only after case 0 has finished, so rs holds the converted result,
      // and the request's method is attached to it.
      rs.setMethod(method);
      return rs;

  }
 

  /**
   * Casts the request to this service's DOM type, checks mandatory fields, copies the request
   * values into the holder, and lets the helper run the query that fills the holder's output list.
   * The data comes back through the holder, and the returned code is always 0.
   */
  private int CenOpeConfigDeinTiposDescSelect(Connection conn, Request request,
         CenOpeConfigDeinTiposDescData estructura_trabajo, CenOpeRqHeaderData data,
         ResourceBundle errorBundle)
        throws BusinessRuleException, InvalidRequest, IllegalArgumentException, InvalidValueFormatException, MissingMandatoryFieldException,
         InvalidResult, SQLException { 

       CenOpeConfigDeinTiposDescRequestDOMImpl rqa = (CenOpeConfigDeinTiposDescRequestDOMImpl) request;
       rqa.validateMandatoryFields();

       estructura_trabajo.chargeData(rqa);

       boolean booRet = false;

       CenOpeConfigDeinTiposDescHelper.selectListOfRegisters(data, estructura_trabajo);
       return 0;

 
  }
 
    /**
     * Builds the result DOM from the holder's output list. Each RegOutBD row is read through
     * successive getString calls, taken as successive columns, so the six reads below must follow
     * the order in which the select helper stored the values.
     */
    private  Result convertStructResult(
    CenOpeConfigDeinTiposDescData rs, int iopcion, ResourceBundle errorBundle)
    throws InvalidResult, Exception {

    int iTam = 0;
    ArrayList lista = null;
    RegOutBD reg = null;
    switch ( iopcion ) {
        case 0:
        {  
                CenOpeConfigDeinTiposDescResultDOMImpl rsd = new CenOpeConfigDeinTiposDescResultDOMImpl();
                ICenOpeConfigDeinTiposDescResult.ListaSal listasal = new ICenOpeConfigDeinTiposDescResult.ListaSal();

                ICenOpeConfigDeinTiposDescResult.ListaSal.Datos nodo = null;

                lista = rs.getSalida();
                // An empty output list gives a result with an empty list, not null.
                iTam = lista.size();
                for (int k = 0; k < iTam; k++)
                {
                    nodo = new ICenOpeConfigDeinTiposDescResult.ListaSal.Datos();
                  reg = (RegOutBD) lista.get(k);
                    // The first two columns are parsed as long. A non-numeric or null value throws
                    // NumberFormatException, which execute catches as an IllegalArgumentException.
                    nodo.setIdDeinTiposDesc(Long.parseLong(reg.getString()));
                    nodo.setOptimistLock(Long.parseLong(reg.getString()));
                    nodo.setCodTipoDescUsu(reg.getString());
                    nodo.setDesTipoDescargo(reg.getString());
                    nodo.setCodActFisico(reg.getString());
                    nodo.setDesActFisico(reg.getString());
                    listasal.addDatos(nodo);

                   }

                rsd.setListaSal(listasal);
                return (Result)rsd;
        }
        default:
        break;

       }

    // Only option 0 builds a result; every other option yields null.
    return null;
   }
  }
