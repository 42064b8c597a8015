/*
 * Implements a request service whose execute method opens one pooled database connection with
 * auto-commit off, picks a handler by the exact method name of the request, and returns that
 * handler's XML result. The handlers insert, modify, delete and change the state of descargo
 * records and maintain their dependent rows: OT relations, comments, TarjPrec and TarjPel records,
 * AccAsoc records and authorisations. Other handlers list descargos, print, look up OTs through an
 * external interface and render three report kinds to PDF. A handler typically casts the request
 * to its own DOM request type, validates mandatory fields, builds a CenOpeRqHeaderData from the
 * request and the connection, and delegates the SQL work to CenOpeDeinHelper or to persistence
 * classes. Most write handlers commit on their own; execute commits again, turns each exception
 * into a BusinessRuleException with code -100, and in its finally block rolls back and returns the
 * connection to the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.helper.CenBdiInterfaceLaunchHelper;
import com.cydenex.ocen.bdi.comunef.helper.CenBdiDataWorkOrder;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAgrAccData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAgrAccExt;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAgrTarjData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinAutorizacionesData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinComentariosData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinDescargosData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinFiltroData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinRelEstDescData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinRelOtDescData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinTarjData;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinTarjPrecData;
import com.cydenex.ocen.operacion.persistence.CenOpeReportHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeDeinDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeRelOtDesc;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInRelOtsRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInRelOtsResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInReportTarjetaPeligroResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInReportTarjetaPrecaucionResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInReportTarjetaSolicitudResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeInReportTarjetasRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinAsocListaOTRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinChgOrdAccAsocRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinChgOrdTarjPelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinChgOrdTarjPrecRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinDeleteAccAsocRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinDeleteAutorizacionRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinDeleteTarjPelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinDeleteTarjPrecRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinIdResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinInsertAccAsocRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinInsertAutorizacionesRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinInsertRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinInsertResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinInsertTarjPelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinInsertTarjPrecRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinListaDescRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinListaDescResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinModAccAsocRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinModRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinModTarjPelRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinModTarjPrecRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinPrintTarjRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpeDeinTarjIdResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeInRelOtsResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeInReportTarjetasRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinAsocListaOTRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinCambEstRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinChgOrdAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinChgOrdTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinChgOrdTarjPrecRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDeleteAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDeleteAutorizacionRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDeleteTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinDeleteTarjPrecRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinIdResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertAutorizacionesRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertComentariosRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinInsertTarjPrecRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinListaDescResult;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModAccAsocRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModTarjPelRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinModTarjPrecRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinPrintTarjRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDeinTarjIdResult;
import com.cydenex.ocen.util.CenFilePropertiesHelper;
import com.cydenex.ocen.util.CenRqHeaderData;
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

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import org.w3c.dom.Document;


/**
 * The only field that changes after construction is errorBundle, which execute overwrites on each
 * call with the bundle for the request's language and country and which its catch blocks then read
 * to build messages. Every handler is private and is reached only through execute.
 */
public class CenOpeDein implements Service
{
  /**
   * Interface code passed to CenBdiInterfaceLaunchHelper.launchInterface by deinListOTs.
   */
  private static final String S_INT_OPE_MAN = "OPEMAN0001";
  /**
   * Base name given to ResourceBundle.getBundle. The catch blocks in execute cast the loaded
   * bundle to CenOpeResourceBundle to use its getString overload with arguments, so the bundle
   * found under this name must be of that type.
   */
  private final String _szBundleClassName= "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
  /**
   * Set near the start of each execute call, before the connection is opened, and passed down to
   * the handlers; it stays null until the first call reaches that point.
   */
  private ResourceBundle errorBundle=null;
  private Log logInstance=Log.getInstance();

  private static final int _DELAY = 1000;
  /**
   * Initial capacity of the two lists deinSendTarj builds; being Vectors, they grow past it when
   * needed.
   */
  private static final int _INITIAL_SIZE = 10;

  private final String STR_FILE_NAME = "Tarjetas.pdf";
  private final String _STR_EXTENSION_FILE_REPORT = ".pdf";


    /**
     * The if blocks below are not chained with else, so every condition is tested, but the names
     * all differ, so at most one handler runs. An unknown method name runs no handler and returns
     * the empty ResultDOMImpl created first, after a commit with nothing to write. Only some
     * branches call setUser, so the results of the others carry no user.
     */
    public Result execute(Request request)
    throws BusinessRuleException
    {
        Result rs = null;
        CenOpeDeinHelper deinHelp = null;
        Language language=null;
        Country country=null;
        Method method=null;
        String methodName=null;
        Pool  dbPool=null;
        Connection conn=null;
        String DB=null;

        try
        {
            rs = new ResultDOMImpl();
            deinHelp = new CenOpeDeinHelper();
            language=request.getLanguage();
            country=request.getCountry();
            method=request.getMethod();
            methodName = method.getMethodName();

            // The locale is built from the request's language and country codes; getBundle falls
            // back to less specific locales when there is no exact match.
            errorBundle=ResourceBundle.getBundle(_szBundleClassName,
                new Locale(language.getLanguageCode(),country.getCountryCode()));

            // The database profile name is read with the bundle just loaded, so the bundle must be
            // set first. DB also serves as the flag the finally block checks before releasing the
            // connection.
            DB =CenFilePropertiesHelper.getProfileNameOPE(errorBundle);
            dbPool=Pool.getInstance();
            // The class name is passed as the owner of the connection; freeConnection in finally
            // passes the same name with the same profile.
            conn=dbPool.getConnection(DB,getClass().getName());
            // With auto-commit off, nothing a handler writes is committed until an explicit
            // commit; the rollback in finally discards whatever is left uncommitted when an
            // exception escapes.
            conn.setAutoCommit(false);

      // compareTo returning 0 means the method name matches exactly, case included.
      if(methodName.compareTo("CenOpeDeinInsert")==0)
            {
                rs = insertDein (request, conn, errorBundle);
                rs.setUser(request.getUser());
            }

      if(methodName.compareTo("CenOpeDeinMod")==0)
      {
      rs = modifyDeinGen (request, conn, errorBundle);
      rs.setUser(request.getUser());
      }

        if(methodName.compareTo("CenOpeDeinListaDescargos")==0)
            {
                // This handler takes the connection first and no bundle, unlike the others.
                rs = listaDeinDescargos (conn, request);
                rs.setUser(request.getUser());
            }

      // No setUser call follows, so the delete result carries no user.
      if(methodName.compareTo("CenOpeDeinDel")==0)
      {
      rs = deleteDein (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinCambEst")==0)
      {
      // cambEstDein returns 0 even when some or all registers were skipped, so callers cannot tell
      // from ret how many state changes applied.
      rs = cambEstDein (conn, request, errorBundle);
      rs.setUser(request.getUser());
      }

      if(methodName.compareTo("CenOpeDeinInsertComentarios")==0)
      {
      rs = insertDeinComentarios (conn, request, errorBundle);
      rs.setUser(request.getUser());
      }

      if(methodName.compareTo("CenOpeDeinInsertTarjPrec")==0)
      {
      // From here to the authorisation branches, the handlers return their result without setUser.
      rs = insertDeinTarjPrec (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinModTarjPrec")==0)
      {
      rs = modDeinTarjPrec (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinDeleteTarjPrec")==0)
      {
      rs = deleteDeinTarjPrec (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinChgOrdTarjPrec")==0)
      {
      rs = chgOrdDeinTarjPrec (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinInsertAccAsoc")==0)
      {
      rs = insertDeinAccAsoc (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinModAccAsoc")==0)
      {
      rs = modDeinAccAsoc (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinDeleteAccAsoc")==0)
      {
      rs = deleteDeinAccAsoc (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinChgOrdAccAsoc")==0)
      {
      rs = chgOrdDeinAccAsoc (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinInsertTarjPel")==0)
      {
      rs = insertDeinTarjPel (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinModTarjPel")==0)
      {
      rs = modDeinTarjPel (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinDeleteTarjPel")==0)
      {
      rs = deleteDeinTarjPel (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinChgOrdTarjPel")==0)
      {
      rs = chgOrdDeinTarjPel (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinInsertAutorizaciones")==0)
      {
      rs = insertDeinAutorizaciones (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinDeleteAutorizaciones")==0)
      {
      rs = deleteDeinAutorizaciones (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinPrintTarj")==0)
      {
      // deinPrintTarj passes every register to the helper without a validation step of its own.
      rs = deinPrintTarj (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinAsocListaOT")==0)
      {
      rs = deinAsocListaOT (conn, request, errorBundle);
      }

      if(methodName.compareTo("CenOpeDeinDesasocListaOT")==0)
      {
      rs = deinDesasocListaOT (conn, request, errorBundle);
      }

      // This name is spelled with DeIn, so a request named CenOpeDeinRelOts matches no branch.
      if(methodName.compareTo("CenOpeDeInRelOts")==0)
      {
      rs = deinListOTs (conn, request, errorBundle);
      }

            if(methodName.compareTo("CenOpeDeinSendTarj")==0)
            {
            // deinSendTarj neither commits nor calls setUser.
            rs = deinSendTarj (conn, request, errorBundle);
            }

      // This second commit covers the handlers that do not commit themselves and adds nothing
      // after those that do. setMethod is reached only when no exception was thrown, so it marks
      // only successful results.
      conn.commit();
            rs.setMethod(method);
        }
        catch(MissingMandatoryFieldException me)
        {
          logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+me.toString()+"]");
          // A MissingMandatoryFieldException thrown by a handler's validateMandatoryFields call
          // ends up here.
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("MissingMandatoryFieldInRequestXML"),-100);
        }
        catch(InvalidValueFormatException ie)
        {
          logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ie.toString()+"]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("InvalidRequestXMLFormat"),-100);
        }
        catch(InvalidRequest ie)
        {
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ie.toString()+"]");
            // InvalidRequest and InvalidResult share the InvalidXMLFormat message; the argument is
            // 0 for InvalidRequest and 1 for InvalidResult, so the text tells the two apart.
            Object[] errores= {new Integer(0)};
            throw new BusinessRuleException
                (((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores),-100);
        }
        catch(InvalidResult ie)
        {
            logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+ie.toString()+"]");
            Object[] errores= {new Integer(1)};
            throw new BusinessRuleException
                (((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores),-100);
        }
        catch(SQLException e)
        {
          // SQLException and GcqsQuerySystemException both produce ErrorWhileOperatingDatabase
          // with the exception text as the message argument.
          Object[] errores= {e.toString()};
          logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
        }
    catch(GcgcCorruptedRegisterException gcg)
    {
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+gcg.toString()+"]");
      // Unlike the database errors, the exception text is not passed into the RegisterWasModified
      // message; it only appears in the log.
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("RegisterWasModified"),-100);
    }
    catch(GcqsQuerySystemException e)
    {
          Object[] errores= {e.toString()};
          logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores),-100);
    }
    catch(BusinessRuleException bs)
    {
      // A BusinessRuleException from a handler, such as EmptyList or NotFound, keeps its own
      // message and code and is only logged. Without this catch it would fall into the Exception
      // catch below and be rewrapped as GenericError.
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+bs.toString()+"]");
      throw bs;
    }
    catch(Exception e)
    {
      // Anything else, including runtime exceptions such as a failed request cast and the
      // ParseException listaDeinDescargos can throw, becomes GenericError with the exception text.
      logInstance.error("["+new Timestamp(System.currentTimeMillis()).toString()+"]: Error ["+e.toString()+"]");
      Object[] errores= {e.toString()};
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("GenericError",errores),-100);
    }
    finally
    {
      // The connection is released only when both it and the profile name were obtained; if
      // getConnection threw, conn is still null and nothing is freed. On success the rollback runs
      // too, but after the commit above it has nothing left to undo.
      if((conn!= null)&&(DB!=null))
      {
        try
        {
          conn.rollback();
        }
        catch (SQLException e)
        {
          // A failed rollback is only logged, so the connection is still returned to the pool.
          Log.getInstance().error("[" + new java.sql.Timestamp(System.currentTimeMillis()).toString() + "]: Error [" + e.toString() + "]");
        }
        dbPool.freeConnection(DB,getClass().getName(),conn);
      }
        conn=null;
    }
    // Reached only on success, because every catch rethrows.
    return rs;
    }

    /**
     * Inserts one descargo per register, running the default AgrAcc and AgrTarj steps first and
     * then the state relation and the OT relations, and returns the generated id and user code of
     * each descargo whose state relation was inserted. A register for which any helper step
     * returns false is skipped without an exception, so the result can hold fewer entries than the
     * request. Everything is committed once, after the loop.
     */
    private ResultDOMImpl insertDein (Request rq, Connection conn, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, IllegalArgumentException, GcqsQuerySystemException
    {
      boolean booRet=false;
      ResultDOMImpl rs=null;
      CenOpeRqHeaderData header=null;
      int intNumDesc = 0;
      int intDescCount = 0;
      int intNumOt = 0;
      int intCountOt = 0;
      Long lIdDeinDescargo = null;
      Vector vecListCodDesc = new Vector();
      Vector vecAddRelOtDesc = new Vector();
      Vector vecListCodUsu = new Vector();

      CenOpeDeinDescargosData descargo = null;
      CenOpeDeinRelEstDescData relEstDesc = null;
      CenOpeDeinRelOtDescData relOtDesc = null;
      ICenOpeDeinInsertRequest.DeinInsertList descInsertList = null;
      ICenOpeDeinInsertRequest.DeinInsertList.DeinInsertReg descInsertReg = null;
      ICenOpeDeinInsertRequest.DeinInsertList.DeinInsertReg.OtRelDescList OtRelDescList = null;
      ICenOpeDeinInsertRequest.DeinInsertList.DeinInsertReg.OtRelDescList.OtRelDescReg OtRelDescReg = null;
      // If the framework built some other request type, this cast throws ClassCastException, which
      // execute reports as GenericError.
      CenOpeDeinInsertRequestDOMImpl descInsertRq = (CenOpeDeinInsertRequestDOMImpl)rq;

      // Mandatory fields are checked before anything is read or written; if this throws
      // MissingMandatoryFieldException, execute reports MissingMandatoryFieldInRequestXML.
      descInsertRq.validateMandatoryFields();
      rs=new ResultDOMImpl();
      // The header wraps the request and this connection; header.getConn() returns the connection,
      // as cambEstDein and deinListOTs use it, and every helper call below receives the header.
      header=new CenOpeRqHeaderData(rq,conn);
      CenOpeDeinHelper deinHelp=new CenOpeDeinHelper();

      descInsertList = descInsertRq.getDeinInsertList();
      intNumDesc = descInsertList.getDeinInsertRegCount();
      // An empty list is rejected before anything is written. This constructor takes the code
      // first and also passes the key, unlike the message-then-code form the other handlers use.
      if (intNumDesc == 0) throw new
      BusinessRuleException(-100,"EmptyList",((CenOpeResourceBundle) errorBundle).getString("EmptyList") );

      for (intDescCount = 0; intDescCount < intNumDesc; intDescCount++)
      {
        descInsertReg = descInsertList.getDeinInsertReg(intDescCount);
        // The same descargo object is handed to each helper step below, so any value one step sets
        // on it is seen by the later steps.
        descargo = new CenOpeDeinDescargosData(descInsertReg, header);

        // The four steps run in this order, each only when the previous one returned true:
        // getDefaultDescGrps, insertDefaultAgrAcc and insertDefaultAgrTarj all run before
        // insertDeinDesc, which returns the new descargo id.
        booRet = deinHelp.getDefaultDescGrps(header, descargo, errorBundle);
        if (booRet)
        {
          booRet = deinHelp.insertDefaultAgrAcc(header, descargo, errorBundle, false);
          if (booRet)
          {
            booRet = deinHelp.insertDefaultAgrTarj(header, descargo, errorBundle, false);
            if (booRet)
            {
              lIdDeinDescargo = deinHelp.insertDeinDesc(header, descargo, errorBundle);
              // Only a positive id continues; an id of 0 or less skips the state relation, the OT
              // relations and the event log for this register.
              if (lIdDeinDescargo > 0)
              {
                // The relation receives the new id as a primitive long; a false from
                // validateInsert skips the rest of the register, event log included.
                relEstDesc = new CenOpeDeinRelEstDescData(descInsertReg, lIdDeinDescargo.longValue(), header);
                if (relEstDesc.validateInsert(header, errorBundle))
                {
                  if (deinHelp.insertDeinRelEstDesc(header, relEstDesc, errorBundle))
                  {
                    // A fresh vector per register keeps the OT relations of earlier descargos from
                    // being submitted again.
                    vecAddRelOtDesc = new Vector();
                    OtRelDescList = descInsertReg.getOtRelDescList();
                    intNumOt = OtRelDescList.getOtRelDescRegCount();
                    for (intCountOt = 0; intCountOt < intNumOt; intCountOt++)
                    {
                      OtRelDescReg = OtRelDescList.getOtRelDescReg(intCountOt);
                      relOtDesc = new CenOpeDeinRelOtDescData(OtRelDescReg);
                      relOtDesc.setIdDeinDescargo(lIdDeinDescargo);
                      relOtDesc.getIdOt();
                      // Relations that fail validateInsert are dropped one at a time; the valid
                      // ones are still kept.
                      if (relOtDesc.validateInsert(errorBundle))
                        vecAddRelOtDesc.addElement(relOtDesc);
                    }

                    // Mode 1 is the same value modifyDeinGen passes for its added OTs; the helper
                    // is called only when at least one relation passed validation.
                    if (vecAddRelOtDesc.size() > 0)
                      deinHelp.updateDeinOtAsoc(header, vecAddRelOtDesc, 1, errorBundle);

                    // The id and the user code are appended together, so the two vectors stay the
                    // same length and aligned by index, which loadRetListCodigo relies on. This
                    // happens only when insertDeinRelEstDesc returned true.
                    vecListCodDesc.addElement(lIdDeinDescargo);
                    vecListCodUsu.addElement(descargo.getCodDeinDescargoUsu());
                  }

                  // The event log is written whenever the state relation validated, even if
                  // insertDeinRelEstDesc returned false; in that case the descargo is logged but
                  // missing from the returned list.
                  CenOpeDeinHelper.insertRegisterEventLog(descargo, header);
                }
              }
            }
          }
        }
      }

      // All registers are committed together; an exception in any register propagates before this
      // point, and the rollback in execute then discards the whole request.
      conn.commit();
      rs = loadRetListCodigo(vecListCodDesc, vecListCodUsu);

        return rs;

    }

    /**
     * Wraps each id of the vector in a CenOpeDeinId entry, in vector order. Every element must be
     * a Long or the cast throws ClassCastException; an empty vector gives an empty result.
     */
    private CenOpeDeinIdResultDOMImpl loadRetList(Vector vecListId)
        throws InvalidResult, InvalidRequest
    {
        int intNumId   = vecListId.size();
        int intCount   = 0;
        long lId       = 0;

        CenOpeDeinIdResultDOMImpl rs = new CenOpeDeinIdResultDOMImpl();

        for (intCount = 0; intCount < intNumId; intCount ++)
        {
            lId = ((Long) vecListId.elementAt(intCount)).longValue();
            ICenOpeDeinIdResult.CenOpeDeinId DeinId = new ICenOpeDeinIdResult.CenOpeDeinId();
            DeinId.setId(lId);
            rs.addCenOpeDeinId(DeinId);
        }

        return rs;
    }

    /**
     * Pairs element i of the id vector, a Long, with element i of the code vector, a String, in
     * one result entry. The count comes from the id vector, so the code vector must be at least as
     * long or elementAt throws ArrayIndexOutOfBoundsException; insertDein fills both together, so
     * their lengths match.
     */
    private CenOpeDeinInsertResultDOMImpl loadRetListCodigo(Vector vecListId, Vector vecListCod)
        throws InvalidResult, InvalidRequest
    {
        int intNumId   = vecListId.size();
        int intCount   = 0;
        String sId     = null;
        long lId       = 0;

        CenOpeDeinInsertResultDOMImpl rs = new CenOpeDeinInsertResultDOMImpl();

        for (intCount = 0; intCount < intNumId; intCount ++)
        {
            lId = ((Long) vecListId.elementAt(intCount)).longValue();
            sId = (String) vecListCod.elementAt(intCount);
            ICenOpeDeinInsertResult.CenOpeDeinId DeinId = new ICenOpeDeinInsertResult.CenOpeDeinId();
            DeinId.setCodDescargo(lId);
            DeinId.setCodDeinDescargoUsu(sId);
            rs.addCenOpeDeinId(DeinId);
        }

        return rs;
    }

    /**
     * Expects a vector of two vectors: index 0 holds the AgrTarj ids and index 1 the tarjeta ids,
     * both as Long and aligned by position. The entry count is taken from the tarjeta vector, so
     * the AgrTarj vector must be at least as long. With fewer than two elements, elementAt throws
     * ArrayIndexOutOfBoundsException, so the update that received this vector must have filled
     * both inner vectors.
     */
    private CenOpeDeinTarjIdResultDOMImpl loadRetListTarjPel(Vector vecListId)
        throws InvalidResult, InvalidRequest
    {
        int intNumId   = 0;
        int intCount   = 0;
        long lIdTarjeta      = 0;
        long lIdAgrTarj      = 0;

        Vector vecListIdAgrTarj = new Vector();
        Vector vecListIdTarjeta = new Vector();

        CenOpeDeinTarjIdResultDOMImpl rs = new CenOpeDeinTarjIdResultDOMImpl();

        vecListIdAgrTarj = (Vector) vecListId.elementAt(0);
        vecListIdTarjeta = (Vector) vecListId.elementAt(1);

        intNumId = vecListIdTarjeta.size();

        for (intCount = 0; intCount < intNumId; intCount ++)
        {
            lIdTarjeta = ((Long) vecListIdTarjeta.elementAt(intCount)).longValue();
            lIdAgrTarj = ((Long) vecListIdAgrTarj.elementAt(intCount)).longValue();

            ICenOpeDeinTarjIdResult.CenOpeDeinTarjId tarjId = new ICenOpeDeinTarjIdResult.CenOpeDeinTarjId();
            tarjId.setIdTarjeta(lIdTarjeta);
            tarjId.setIdAgrTarj(lIdAgrTarj);

            rs.addCenOpeDeinTarjId(tarjId);
        }

        return rs;
    }

    /**
     * Updates each listed descargo and then adds and removes its OT relations. The result starts
     * at -1 and is set to 0 only after every register is processed; any failure throws instead, so
     * a returned result always holds 0.
     */
    private Result modifyDeinGen (Request rq, Connection conn, ResourceBundle errorBundle)
        throws BusinessRuleException,
        MissingMandatoryFieldException,
        InvalidValueFormatException,
        InvalidRequest,
        InvalidResult,
        SQLException,
        GcgcCorruptedRegisterException,
        GcqsQuerySystemException
    {
      boolean booRet=false;
      ResultDOMImpl rs=null;
      CenOpeRqHeaderData header = null;
      int intDescCount = 0;
      int intDescNum = 0;
      int intOtCount = 0;
      int intOtNum = 0;
      Vector vecAddRelOtDesc = new Vector();
      Vector vecDelRelOtDesc = new Vector();

      CenOpeDeinDescargosData descargo = null;
      CenOpeDeinRelOtDescData relOtDesc = null;
      ICenOpeDeinModRequest.DeinModLista descModList = null;
      ICenOpeDeinModRequest.DeinModLista.DeinModReg descModReg = null;
      ICenOpeDeinModRequest.DeinModLista.DeinModReg.OtAsocLista OtAsocList = null;
      ICenOpeDeinModRequest.DeinModLista.DeinModReg.OtDelAsocLista OtDelAsocList = null;
      CenOpeDeinModRequestDOMImpl descargoModRq = (CenOpeDeinModRequestDOMImpl) rq;
      descargoModRq.validateMandatoryFields();

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);

      header = new CenOpeRqHeaderData(rq,conn);

      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();
      descModList = descargoModRq.getDeinModLista();
      intDescCount = descModList.getDeinModRegCount();
      // An empty list is rejected before any update runs.
      if (intDescCount == 0) throw new
                BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intDescNum = 0; intDescNum < intDescCount; intDescNum++)
      {
        descModReg = descModList.getDeinModReg(intDescNum);
        descargo = new CenOpeDeinDescargosData(descModReg, header);

        // updateGrps runs before updateDeinDescargo for each register, and both receive the same
        // descargo object.
        deinHelp.updateGrps(header, descargo, errorBundle);

        deinHelp.updateDeinDescargo(header, descargo, errorBundle);

        // Added relations go to the helper with mode 1 before removed ones go with mode 2, so for
        // an OT that appears in both lists of one register the removal is submitted last.
        vecAddRelOtDesc = new Vector();
        OtAsocList = descModReg.getOtAsocLista();
        intOtCount = OtAsocList.getOtRegCount();
        for (intOtNum = 0; intOtNum < intOtCount; intOtNum++)
        {
          ICenOpeDeinModRequest.DeinModLista.DeinModReg.OtAsocLista.OtReg otReg =
            OtAsocList.getOtReg(intOtNum);
          // Unlike in insertDein, these relations are not validated before they are submitted.
          relOtDesc = new CenOpeDeinRelOtDescData(otReg);
          vecAddRelOtDesc.addElement(relOtDesc);
        }

        if (vecAddRelOtDesc.size() > 0)
        {
          deinHelp.updateDeinOtAsoc(header, vecAddRelOtDesc, 1, errorBundle);
        }

        vecDelRelOtDesc = new Vector();
        OtDelAsocList = descModReg.getOtDelAsocLista();
        intOtCount = OtDelAsocList.getOtRegCount();
        for (intOtNum = 0; intOtNum < intOtCount; intOtNum++)
        {
          ICenOpeDeinModRequest.DeinModLista.DeinModReg.OtDelAsocLista.OtReg otDelReg =
            OtDelAsocList.getOtReg(intOtNum);
          relOtDesc = new CenOpeDeinRelOtDescData(otDelReg);
          vecDelRelOtDesc.addElement(relOtDesc);
        }

        if (vecDelRelOtDesc.size() > 0)
        {
          deinHelp.updateDeinOtAsoc(header, vecDelRelOtDesc, 2, errorBundle);
        }

      }

      descRs.setRet(0);
      // One commit covers every register; an exception in any register leaves all of them to the
      // rollback in execute.
      conn.commit();
      return descRs;

    }

 /**
  * Runs the filtered query described by the request and copies each returned row into a ListaSal
  * entry, turning null text fields into empty strings. When the helper returns false, the result
  * is returned with no entries. Nothing is written or committed here.
  */
 private CenOpeDeinListaDescResultDOMImpl listaDeinDescargos (Connection conn, Request request)
   throws InvalidResult, InvalidRequest, BusinessRuleException, Exception
   {

     CenOpeDeinListaDescResultDOMImpl rs=new CenOpeDeinListaDescResultDOMImpl();

     rs.setUser(request.getUser());

     CenOpeDeinListaDescRequestDOMImpl rq = (CenOpeDeinListaDescRequestDOMImpl) request;

     Vector vSal=null;

     rq.validateMandatoryFields();

     // The filter object is loaded from the request by chargeData; the static helper puts the
     // matching rows into its output vector, read back with getSalida.
     CenOpeDeinFiltroData data = new CenOpeDeinFiltroData(0);

     data.chargeData(rq);

     if (CenOpeDeinHelper.listaDeinDescargos(conn, data))
     {

         vSal=data.getSalida();

         int numero = vSal.size();

         for (int r=0; r < numero; r++)
         {

           ICenOpeDeinListaDescResult.ListaSal regsal = new ICenOpeDeinListaDescResult.ListaSal();

           // Each element of the output vector must be a CenOpeDeinFiltroData._DeinData, or the
           // cast throws.
           CenOpeDeinFiltroData._DeinData registro = (CenOpeDeinFiltroData._DeinData)vSal.elementAt(r);

           regsal.setCodNodoAsociado(registro.getCodNodoAsociado());
           regsal.setDesNodoAsociado(registro.getDesNodoAsociado());
           regsal.setIdDeinDescargo(registro.getIdDeinDescargos());
           regsal.setCodDeinDescargoUsu(registro.getCodDeinDescargoUsu());
           regsal.setIdDeinEstado(registro.getIdDeinEstado());
           regsal.setDesEstado(registro.getDesEstado());
           regsal.setCodActFisico(registro.getCodActFisico());
           regsal.setDesActFisico(registro.getDesActFisico());
           regsal.setIdDeinTiposDesc(registro.getIdDeinTiposDesc());
           regsal.setDesTipoDescargo(registro.getDesTipoDescargo());

           if (registro.getCodServSolicitante() == null)
             regsal.setCodServSolicitante("");
           else
             regsal.setCodServSolicitante(registro.getCodServSolicitante());

           if (registro.getDesServSolicitante() == null)
             regsal.setDesServSolicitante("");
           else
             regsal.setDesServSolicitante(registro.getDesServSolicitante());

           if (registro.getCodAutorizante() == null)
             regsal.setCodAutorizante("");
           else
             regsal.setCodAutorizante(registro.getCodAutorizante());

           if (registro.getDesAutorizante() == null)
             regsal.setDesAutorizante("");
           else
             regsal.setDesAutorizante(registro.getDesAutorizante());

           // The request time arrives as text and is parsed with the pattern yyyy-MM-dd HH:mm:ss,
           // a 24-hour clock; text that does not match throws ParseException, which execute
           // reports as GenericError. A null time leaves the field unset instead of empty.
           if (registro.getFecHorSolicitud()!= null)
           {
             SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
             Date fecHorSolicitud = dateFormat.parse(registro.getFecHorSolicitud());
             regsal.setFecHorSolicitudTs(fecHorSolicitud);
           }

           regsal.setOptimistLock(registro.getOptimistLock());
           regsal.setIndOt(registro.getIndOt());
           regsal.setNumTarjPel(registro.getNumTarjPel());

           if (registro.getFechRetirada() == null)
     regsal.setFechRetirada("");
           else
     regsal.setFechRetirada(registro.getFechRetirada());

           if (registro.getUsuCambioEstado() == null)
             regsal.setUsuCambioEstado("");
           else
             regsal.setUsuCambioEstado(registro.getUsuCambioEstado());

           // NumOt is sent as text: a positive number such as 57 becomes "57", while 0 or a
           // negative value becomes an empty string.
           if ( registro.getNumOt() > 0 )
             regsal.setNumOt(String.valueOf(registro.getNumOt()));
           else { regsal.setNumOt(""); }

           regsal.setTotalOts(registro.getTotalOts());

           if (registro.getDesMotivo() == null)
             regsal.setDesMotivo("");
           else
             regsal.setDesMotivo(registro.getDesMotivo());


           rs.addListaSal(regsal);

         }

     }

     return rs;

    }

    /**
     * Deletes each listed descargo together with its dependent rows after checking that its state
     * allows deletion. Each deleted descargo is committed on its own, so when a later register
     * throws, the earlier deletions stay. The result becomes 0 once any descargo is deleted and
     * stays -1 when validateStatus4Del refuses all of them.
     */
    private Result deleteDein (Connection conn, Request rq, ResourceBundle errorBundle)
  throws BusinessRuleException,
  MissingMandatoryFieldException,
  InvalidValueFormatException,
  InvalidRequest,
  InvalidResult,
  SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException
  {
    boolean booRet=false;
    int intDescCount = 0;
      int intDescNum = 0;
    long lIdDeinDescargo = 0;
    long lIdAgrAcc = 0;
    long lIdAgrTarj = 0;
    Vector vecRelEstDesc = new Vector();
    Vector vecComentarios = new Vector();

    ICenOpeDeinDelRequest descDelRq = (ICenOpeDeinDelRequest) rq;
    CenOpeDeinDescargosData descargo = null;
    CenOpeDeinRelOtDescData relOtDesc = null;
    ICenOpeDeinDelRequest.DeinDelList descDelList = null;
    ICenOpeDeinDelRequest.DeinDelList.DeinDelReg descReg = null;

     CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
     descRs.setRet(-1);
     // Mandatory fields are checked only after the result object exists; a failure throws, so the
     // -1 result is never returned in that case.
     descDelRq.validateMandatoryFields();
     CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);
     CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

     descDelList = descDelRq.getDeinDelList();
     intDescNum = descDelList.getDeinDelRegCount();
     // An empty list is rejected before any row is read or deleted.
     if (intDescNum == 0) throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("EmptyList"),-100);
     for (intDescCount = 0; intDescCount < intDescNum; intDescCount++)
     {
           descReg = descDelList.getDeinDelReg(intDescCount);
           lIdDeinDescargo = descReg.getIdDeinDescargo();

           // The descargo is built from its id through this constructor, and the optimistic lock
           // sent in the request is set on it before any deletion.
           descargo = new CenOpeDeinDescargosData(header,lIdDeinDescargo);
           descargo.setOptimistLock(descReg.getOptimistLock());
           // An id of 0 here means no descargo was found; this raises NotFound with the Outage
           // text as its argument and stops the whole request, leaving only the registers already
           // committed.
           if (descargo.getIdDeinDescargo()==0)
           {
         Object[] errores={((CenOpeResourceBundle)errorBundle).getString("Outage")};
         throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("NotFound",errores),-100);
     }

     booRet = deinHelp.validateStatus4Del(header, descargo, errorBundle);

           if (booRet)
           {
             // Dependent rows go first in this order: the Dege relation, the OT relations, the
             // state relations, the comments, AgrAcc, AgrTarj and TarjPrec; the descargo row
             // itself is deleted last.
             deinHelp.deleteRelDeinDege(header, lIdDeinDescargo);

           deinHelp.deleteDeinRelOtDesc(header, lIdDeinDescargo, errorBundle);

             // State relations and comments are first read into vectors and deleted only when
             // those vectors are not empty.
             vecRelEstDesc = deinHelp.getDeinRelEstDesc(header, lIdDeinDescargo, errorBundle);
             if (vecRelEstDesc.size() > 0)
             deinHelp.deleteDeinRelEstDesc(header, vecRelEstDesc, errorBundle);

             vecComentarios = deinHelp.getDeinComentarios(header, lIdDeinDescargo, errorBundle);
             if (vecComentarios.size() > 0)
           deinHelp.deleteDeinComentarios(header, vecComentarios, errorBundle);

           // The AgrAcc and AgrTarj ids come from the descargo object built from the id, not from
           // the request register.
           deinHelp.delAgrAcc(header, descargo.getIdAgrAcc(), errorBundle);

           deinHelp.delAgrTarj(header, descargo.getIdAgrTarj(), errorBundle);

           deinHelp.deleteTarjPrec(header, lIdDeinDescargo);

           deinHelp.deleteDeinDesc(header, descargo, errorBundle);

               // Committing inside the loop makes each descargo's deletion permanent before the
               // next register is processed.
               conn.commit();
               descRs.setRet(0);
           }
     }

       return descRs;
}

    /**
     * Moves each listed descargo from its current state to a new one when validateStatusChange
     * allows that pair, records a state relation and writes an event log entry. Registers refused
     * by any check are skipped silently, and an empty list is not rejected; both cases still
     * commit and return 0.
     */
    private Result cambEstDein (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException,
    GcgcCorruptedRegisterException,
    GcqsQuerySystemException
    {
      boolean booRet=false;
      int intDescCount = 0;
      int intDescNum = 0;
      long lCodDescargo = 0;
      long lEstAct = 0;
      long lEstNew = 0;

      ICenOpeDeinCambEstRequest descCambEstRq = (ICenOpeDeinCambEstRequest) rq;
      CenOpeDeinDescargosData descargo = null;
      CenOpeDeinRelOtDescData relOtDesc = null;
      ICenOpeDeinCambEstRequest.DeinCambEstLista descCambEstList = null;
      ICenOpeDeinCambEstRequest.DeinCambEstLista.CambEstReg descCambEstReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);
      descCambEstRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();
      CenopeDeinDescargos descargoAux = new CenopeDeinDescargos();

      descCambEstList = descCambEstRq.getDeinCambEstLista();
      intDescCount = descCambEstList.getCambEstRegCount();
      for (intDescNum = 0; intDescNum < intDescCount; intDescNum++)
      {
        descCambEstReg = descCambEstList.getCambEstReg(intDescNum);
        lEstAct = descCambEstReg.getIdDeinEstadoAct();
        lEstNew = descCambEstReg.getIdDeinEstadoNew();

        // The check uses only the current and new state ids carried in the register, not a state
        // read from the database.
        booRet = deinHelp.validateStatusChange(header, lEstAct, lEstNew, errorBundle);

        if (booRet)
        {
        descargo = new CenOpeDeinDescargosData(descCambEstReg,header);

        // Only a move to state 4 also calls updateGrps, before the state relation is written.
        if (lEstNew == 4)
        deinHelp.updateGrps(header, descargo, errorBundle);

        // The state relation is validated and inserted before changeDescStatus; if either step
        // returns false, the descargo state is not changed and no event log entry is written.
        CenOpeDeinRelEstDescData relEstDesc = new CenOpeDeinRelEstDescData(descCambEstReg, header);
        booRet = relEstDesc.validateInsert(header, errorBundle);
        if (booRet)
        {
        booRet = deinHelp.insertDeinRelEstDesc(header, relEstDesc, errorBundle);
        if (booRet)
        {
              booRet = deinHelp.changeDescStatus(header, descargo, lEstNew, errorBundle);
              if (booRet)
              {
      // After the state change the descargo is read back, and its node, state, requesting user and
      // start and end times are copied into the object passed to the event log, so the log gets
      // the stored values rather than those built from the register.
      descargoAux = CenopeDeinDescargos.read (header.getConn(), descargo.getIdDeinDescargo());
                descargo.setCodNodoAsociado (descargoAux.getCodNodoAsociado());
                descargo.setIdDeinEstado (descargoAux.getIdDeinEstado ());
                descargo.setCodUsuSolicitante (descargoAux.getCodUsuSolicitante());
                descargo.setFecHorIniTs (descargoAux.getFecHorIniTs());
                descargo.setFecHorFinTs (descargoAux.getFecHorFinTs());
                CenOpeDeinHelper.insertRegisterEventLog(descargo, header);
              }
        }
      }
    }
      }
        // All state changes of the request are committed together.
        conn.commit();
        descRs.setRet(0);

          return descRs;

     }

    /**
     * Inserts the listed comments in one helper call after dropping those that fail
     * validateInsert. An empty list, or one where every comment fails, writes nothing and still
     * returns 0.
     */
    private Result insertDeinComentarios (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intNum = 0;
      int intCount = 0;
      Vector vecInsertComentarios = new Vector();

      ICenOpeDeinInsertComentariosRequest descInsertComentariosRq = (ICenOpeDeinInsertComentariosRequest) rq;
      CenOpeDeinComentariosData comentarios = null;
      ICenOpeDeinInsertComentariosRequest.ComentariosList comentariosList = null;
      ICenOpeDeinInsertComentariosRequest.ComentariosList.ComentariosReg comentariosReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);
      descInsertComentariosRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      comentariosList = descInsertComentariosRq.getComentariosList();
      intCount = comentariosList.getComentariosRegCount();
      for (intNum = 0; intNum < intCount; intNum++)
      {
      comentariosReg = comentariosList.getComentariosReg(intNum);
      comentarios = new CenOpeDeinComentariosData(comentariosReg);
      if (comentarios.validateInsert(errorBundle))
        vecInsertComentarios.addElement(comentarios);
        }

      if (vecInsertComentarios.size() > 0)
      deinHelp.insertDeinComentarios(header, vecInsertComentarios, errorBundle);

      conn.commit();
      descRs.setRet(0);

      return descRs;
      }

    /**
     * Appends the listed TarjPrec records after the last order number the helper reports for the
     * descargo of the first register, and returns the ids the helper writes into vecListId.
     * Because only the first register's descargo is used for numbering, the registers of one
     * request are expected to belong to one descargo.
     */
    private ResultDOMImpl insertDeinTarjPrec (Connection conn, Request rq, ResourceBundle errorBundle)
      throws BusinessRuleException,
      MissingMandatoryFieldException,
      InvalidValueFormatException,
      InvalidRequest,
      InvalidResult,
      SQLException,
      GcgcCorruptedRegisterException,
      GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;
      long lLastNumOrd = 0;
      long lIdDeinDesc = 0;

      Vector vecListId = new Vector();
      Vector vecAddTarjPrec = new Vector();

      CenOpeDeinInsertTarjPrecRequestDOMImpl tarjPrecInsertRq = (CenOpeDeinInsertTarjPrecRequestDOMImpl) rq;
      CenOpeDeinTarjPrecData tarjPrec = null;
      ICenOpeDeinInsertTarjPrecRequest.TarjPrecInsertList tarjPrecInsertList = null;
      ICenOpeDeinInsertTarjPrecRequest.TarjPrecInsertList.TarjPrecInsertReg tarjPrecInsertReg = null;
      ResultDOMImpl rs=null;

      tarjPrecInsertRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      tarjPrecInsertList = tarjPrecInsertRq.getTarjPrecInsertList();
      intCount = tarjPrecInsertList.getTarjPrecInsertRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      // Only the first register's descargo id is read; its last order number is the base for every
      // register in the list.
      lIdDeinDesc = tarjPrecInsertList.getTarjPrecInsertReg(0).getIdDeinDescargo();
      lLastNumOrd = deinHelp.getDeinTarjPrecLastNumOrder(header, lIdDeinDesc,errorBundle);
      for (intNum = 0; intNum < intCount; intNum++)
        {
        tarjPrecInsertReg = tarjPrecInsertList.getTarjPrecInsertReg(intNum);
        tarjPrec = new CenOpeDeinTarjPrecData(tarjPrecInsertReg);
        // Order numbers follow the register position: with a last number of 3, registers 0, 1 and
        // 2 get 4, 5 and 6. The number is set before validation, so a register dropped by
        // validateInsert leaves a gap; if register 1 is dropped, the stored numbers are 4 and 6.
        tarjPrec.setNumOrden(intNum + lLastNumOrd + 1);

        if (tarjPrec.validateInsert(errorBundle))
          vecAddTarjPrec.addElement(tarjPrec);
        }

      // Mode 1 is used by this insert path; vecListId goes in empty and is read afterwards by
      // loadRetList, so when no register passes validation the result is an empty list.
      if (vecAddTarjPrec.size() > 0)
        deinHelp.updateDeinTarjPrec(header, vecAddTarjPrec, vecListId, 1, errorBundle);

      conn.commit();
      rs = loadRetList(vecListId);

      return rs;
      }

    /**
     * Deletes the TarjPrec registers that pass validateDelete with mode 2 and then, only when at
     * least one was submitted, calls setDeinTarjPrecOrder for the descargo of the first register.
     * The result is 0 even when every register was dropped.
     */
    private Result deleteDeinTarjPrec (Connection conn, Request rq, ResourceBundle errorBundle)
      throws BusinessRuleException,
      MissingMandatoryFieldException,
      InvalidValueFormatException,
      InvalidRequest,
      InvalidResult,
      SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
      {
      boolean booRet=false;

      int intCount = 0;
      int intNum = 0;
      long lIdDeinDesc = 0;

      Vector vecDelTarjPrec = new Vector();
      Vector vecListId = new Vector();

      CenOpeDeinDeleteTarjPrecRequestDOMImpl tarjPrecDeleteRq = (CenOpeDeinDeleteTarjPrecRequestDOMImpl) rq;
      CenOpeDeinTarjPrecData tarjPrec = null;
      ICenOpeDeinDeleteTarjPrecRequest.TarjPrecDeleteList tarjPrecDeleteList = null;
      ICenOpeDeinDeleteTarjPrecRequest.TarjPrecDeleteList.TarjPrecDeleteReg tarjPrecDeleteReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);

      tarjPrecDeleteRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      tarjPrecDeleteList = tarjPrecDeleteRq.getTarjPrecDeleteList();
      intCount = tarjPrecDeleteList.getTarjPrecDeleteRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      // Only the first register's descargo id is used for the order call below.
      lIdDeinDesc = tarjPrecDeleteList.getTarjPrecDeleteReg(0).getIdDeinDescargo();

      for (intNum = 0; intNum < intCount; intNum++)
        {
        tarjPrecDeleteReg = tarjPrecDeleteList.getTarjPrecDeleteReg(intNum);
        tarjPrec = new CenOpeDeinTarjPrecData(tarjPrecDeleteReg);

        if (tarjPrec.validateDelete(errorBundle))
          vecDelTarjPrec.addElement(tarjPrec);
        }

      if (vecDelTarjPrec.size() > 0)
          {
        deinHelp.updateDeinTarjPrec(header, vecDelTarjPrec, vecListId, 2, errorBundle);
        deinHelp.setDeinTarjPrecOrder(header, lIdDeinDesc, errorBundle);
        }

      descRs.setRet(0);
      conn.commit();

      return descRs;
      }

    /**
     * Passes every listed TarjPrec register, without validation, to updateDeinTarjPrec with mode
     * 3; vecListId is handed over but not read afterwards.
     */
    private Result chgOrdDeinTarjPrec (Connection conn, Request rq, ResourceBundle errorBundle)
      throws BusinessRuleException,
      MissingMandatoryFieldException,
      InvalidValueFormatException,
      InvalidRequest,
      InvalidResult,
      SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
      {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;
      Vector vecChgOrdTarjPrec = new Vector();
      Vector vecListId = new Vector();

      CenOpeDeinChgOrdTarjPrecRequestDOMImpl tarjPrecChgOrdRq = (CenOpeDeinChgOrdTarjPrecRequestDOMImpl) rq;
      tarjPrecChgOrdRq.validateMandatoryFields();
      CenOpeDeinTarjPrecData tarjPrec = null;
      ICenOpeDeinChgOrdTarjPrecRequest.TarjPrecChgOrdList tarjPrecChgOrdList = null;
      ICenOpeDeinChgOrdTarjPrecRequest.TarjPrecChgOrdList.TarjPrecChgOrdReg tarjPrecChgOrdReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      tarjPrecChgOrdList = tarjPrecChgOrdRq.getTarjPrecChgOrdList();
      intCount = tarjPrecChgOrdList.getTarjPrecChgOrdRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
        {
        tarjPrecChgOrdReg = tarjPrecChgOrdList.getTarjPrecChgOrdReg(intNum);
        tarjPrec = new CenOpeDeinTarjPrecData(tarjPrecChgOrdReg);
        vecChgOrdTarjPrec.addElement(tarjPrec);
        }

      if (vecChgOrdTarjPrec.size() > 0)
          {
        deinHelp.updateDeinTarjPrec(header, vecChgOrdTarjPrec, vecListId, 3, errorBundle);
        vecChgOrdTarjPrec = new Vector();
        }

      descRs.setRet(0);
      conn.commit();

      return descRs;
      }

    /**
     * Submits the TarjPrec registers that pass validateDelete to updateDeinTarjPrec with mode 4
     * and returns 0, also when every register was dropped.
     */
    private Result modDeinTarjPrec (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
    int intCount = 0;
      int intNum = 0;
      long lCodDesc = 0;

      Vector vecModTarjPrec = new Vector();
      Vector vecListId = new Vector();

      CenOpeDeinModTarjPrecRequestDOMImpl tarjPrecModRq = (CenOpeDeinModTarjPrecRequestDOMImpl) rq;
      CenOpeDeinTarjPrecData tarjPrec = null;
      ICenOpeDeinModTarjPrecRequest.TarjPrecModList tarjPrecModList = null;
      ICenOpeDeinModTarjPrecRequest.TarjPrecModList.TarjPrecModReg tarjPrecModReg = null;

     CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
     descRs.setRet(-1);

     tarjPrecModRq.validateMandatoryFields();
         CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
         CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

         tarjPrecModList = tarjPrecModRq.getTarjPrecModList();
         intCount = tarjPrecModList.getTarjPrecModRegCount();
         if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

         for (intNum = 0; intNum < intCount; intNum++)
     {
         tarjPrecModReg = tarjPrecModList.getTarjPrecModReg(intNum);
         tarjPrec = new CenOpeDeinTarjPrecData(tarjPrecModReg);

               if (tarjPrec.validateDelete(errorBundle))
                vecModTarjPrec.addElement(tarjPrec);
      }

         if (vecModTarjPrec.size() > 0)
             deinHelp.updateDeinTarjPrec(header, vecModTarjPrec, vecListId, 4, errorBundle);

         descRs.setRet(0);
         conn.commit();

     return descRs;

    }

    /**
     * Adds AccAsoc records to the AgrAcc of each register's descargo, numbering them after that
     * group's last order number, and returns the ids the helper writes into vecListId. Unlike
     * insertDeinTarjPrec, the group and its last number are looked up for every register.
     */
    private ResultDOMImpl insertDeinAccAsoc (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;
      long lLastNumOrd = 0;
      long lIdAgrAcc = 0;

      Vector vecListId = new Vector();
      Vector vecAddAccAsoc = new Vector();

      CenOpeDeinInsertAccAsocRequestDOMImpl accAsocInsertRq = (CenOpeDeinInsertAccAsocRequestDOMImpl) rq;
      CenOpeDeinAgrAccData accAsoc = null;
      ICenOpeDeinInsertAccAsocRequest.AccAsocInsertList accAsocInsertList = null;
      ICenOpeDeinInsertAccAsocRequest.AccAsocInsertList.AccAsocInsertReg accAsocInsertReg = null;
      CenOpeDeinAgrAccExt accAsocExt = new CenOpeDeinAgrAccExt();
      ResultDOMImpl rs=null;

      accAsocInsertRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      accAsocInsertList = accAsocInsertRq.getAccAsocInsertList();
      intCount = accAsocInsertList.getAccAsocInsertRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
      {
      accAsocInsertReg = accAsocInsertList.getAccAsocInsertReg(intNum);
      // Nothing is written until after the loop, so every register of one group sees the same last
      // order number, and the register position keeps their numbers apart.
      lIdAgrAcc = deinHelp.getDeinIdAgrAcc(header, accAsocInsertReg.getIdDeinDescargo(),errorBundle);
      lLastNumOrd = deinHelp.getDeinAgrAccLastNumOrder(header, lIdAgrAcc,errorBundle);

      accAsoc = new CenOpeDeinAgrAccData(accAsocInsertReg);
      accAsoc.setIdAgrAcc(lIdAgrAcc);
      // The position in the whole request is added, not a count per group: with last number 2 in
      // group A for registers 0 and 1 and last number 5 in group B for register 2, the numbers are
      // 3, 4 and 8. As with TarjPrec, a register that fails validateInsert leaves a gap.
      accAsoc.setNumOrden(intNum + lLastNumOrd + 1);

      if (accAsoc.validateInsert(errorBundle))
      vecAddAccAsoc.addElement(accAsoc);
      }

      // Mode 1 inserts; vecListId is filled by the helper and turned into the result by
      // loadRetList.
      if (vecAddAccAsoc.size() > 0)
          deinHelp.updateDeinAgrAcc(header, vecAddAccAsoc, vecListId, 1, errorBundle);

      conn.commit();
      rs = loadRetList(vecListId);

      return rs;

      }

    /**
     * Submits every listed AccAsoc register, unvalidated, to updateDeinAgrAcc with mode 4 and
     * returns 0.
     */
    private Result modDeinAccAsoc (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;

      Vector vecDelAccAsoc = new Vector();
      Vector vecListId = new Vector();

      CenOpeDeinModAccAsocRequestDOMImpl accAsocModRq = (CenOpeDeinModAccAsocRequestDOMImpl) rq;
      CenOpeDeinAgrAccData accAsoc = null;
      ICenOpeDeinModAccAsocRequest.AccAsocModList accAsocModList = null;
      ICenOpeDeinModAccAsocRequest.AccAsocModList.AccAsocModReg accAsocModReg = null;


      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);

      accAsocModRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      accAsocModList = accAsocModRq.getAccAsocModList();
      intCount = accAsocModList.getAccAsocModRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
      {
        accAsocModReg = accAsocModList.getAccAsocModReg(intNum);
        accAsoc = new CenOpeDeinAgrAccData(accAsocModReg);
        vecDelAccAsoc.addElement(accAsoc);
      }

      if (vecDelAccAsoc.size() > 0)
          deinHelp.updateDeinAgrAcc(header, vecDelAccAsoc, vecListId, 4, errorBundle);

      descRs.setRet(0);
      conn.commit();

      return descRs;
      }

    /**
     * Deletes the AccAsoc registers that pass validateDelete with mode 2 and then calls
     * setDeinAgrAccOrder for one group only.
     */
    private Result deleteDeinAccAsoc (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;
      long lIdAgrAcc = 0;

      Vector vecDelAccAsoc = new Vector();
      Vector vecListId = new Vector();

      CenOpeDeinDeleteAccAsocRequestDOMImpl accAsocDeleteRq = (CenOpeDeinDeleteAccAsocRequestDOMImpl) rq;
      CenOpeDeinAgrAccData accAsoc = null;
      ICenOpeDeinDeleteAccAsocRequest.AccAsocDeleteList accAsocDeleteList = null;
      ICenOpeDeinDeleteAccAsocRequest.AccAsocDeleteList.AccAsocDeleteReg accAsocDeleteReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);

      accAsocDeleteRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      accAsocDeleteList = accAsocDeleteRq.getAccAsocDeleteList();
      intCount = accAsocDeleteList.getAccAsocDeleteRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      // The AgrAcc id of the first register is the group passed to setDeinAgrAccOrder below.
      lIdAgrAcc = accAsocDeleteList.getAccAsocDeleteReg(0).getIdAgrAcc();

      for (intNum = 0; intNum < intCount; intNum++)
      {
        accAsocDeleteReg = accAsocDeleteList.getAccAsocDeleteReg(intNum);
        accAsoc = new CenOpeDeinAgrAccData(accAsocDeleteReg);
        if (accAsoc.validateDelete(errorBundle))
             vecDelAccAsoc.addElement(accAsoc);
      }

      if (vecDelAccAsoc.size() > 0)
        {
          deinHelp.updateDeinAgrAcc(header, vecDelAccAsoc, vecListId, 2, errorBundle);
          deinHelp.setDeinAgrAccOrder(header, lIdAgrAcc, errorBundle);
        }

      descRs.setRet(0);
      conn.commit();

      return descRs;
      }

    /**
     * Passes every listed AccAsoc register, without validation, to updateDeinAgrAcc with mode 3
     * and returns 0.
     */
    private Result chgOrdDeinAccAsoc (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;
      Vector vecChgOrdAccAsoc = new Vector();
      Vector vecListId = new Vector();

      CenOpeDeinChgOrdAccAsocRequestDOMImpl accAsocChgOrdRq = (CenOpeDeinChgOrdAccAsocRequestDOMImpl) rq;
      accAsocChgOrdRq.validateMandatoryFields();
      CenOpeDeinAgrAccData accAsoc = null;
      ICenOpeDeinChgOrdAccAsocRequest.AccAsocChgOrdList accAsocChgOrdList = null;
      ICenOpeDeinChgOrdAccAsocRequest.AccAsocChgOrdList.AccAsocChgOrdReg accAsocChgOrdReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      accAsocChgOrdList = accAsocChgOrdRq.getAccAsocChgOrdList();
      intCount = accAsocChgOrdList.getAccAsocChgOrdRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
      {
      accAsocChgOrdReg = accAsocChgOrdList.getAccAsocChgOrdReg(intNum);
      accAsoc = new CenOpeDeinAgrAccData(accAsocChgOrdReg);
      vecChgOrdAccAsoc.addElement(accAsoc);
      }

      if (vecChgOrdAccAsoc.size() > 0)
      {
      deinHelp.updateDeinAgrAcc(header, vecChgOrdAccAsoc, vecListId, 3, errorBundle);
      vecChgOrdAccAsoc = new Vector();
      }

      descRs.setRet(0);
      conn.commit();

      return descRs;
      }

    /**
     * Creates one tarjeta and one AgrTarj entry per register, held at the same index in two
     * parallel vectors, and returns the pairs of AgrTarj and tarjeta ids that come back from the
     * helpers. No register is validated here.
     */
    private ResultDOMImpl insertDeinTarjPel (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;
      long lLastNumOrd = 0;
      long lIdAgrTarj = 0;

      Vector vecListIdAgr = new Vector();
      Vector vecAddAgrTarj = new Vector();
      Vector vecAddTarj = new Vector();

      CenOpeDeinInsertTarjPelRequestDOMImpl tarjPelInsertRq = (CenOpeDeinInsertTarjPelRequestDOMImpl) rq;
      CenOpeDeinAgrTarjData agrTarj = null;
      CenOpeDeinTarjData tarj = null;
      ICenOpeDeinInsertTarjPelRequest.TarjPelInsertList tarjPelInsertList = null;
      ICenOpeDeinInsertTarjPelRequest.TarjPelInsertList.TarjPelInsertReg tarjPelInsertReg = null;
      ResultDOMImpl rs=null;

      tarjPelInsertRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      tarjPelInsertList = tarjPelInsertRq.getTarjPelInsertList();
      intCount = tarjPelInsertList.getTarjPelInsertRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
      {
        tarjPelInsertReg = tarjPelInsertList.getTarjPelInsertReg(intNum);
        // agrTarj starts empty and receives only the group id and order number below; the tarjeta
        // is built from the register and the header.
        agrTarj = new CenOpeDeinAgrTarjData();
        tarj = new CenOpeDeinTarjData(tarjPelInsertReg, header);
        // The group and its last order number are read per register, before any card of this
        // request is written; the position offset numbers the cards of one request in turn.
        lIdAgrTarj = deinHelp.getDeinIdAgrTarj(header, tarjPelInsertReg.getIdDeinDescargo(),errorBundle);
        lLastNumOrd = deinHelp.getDeinAgrTarjLastNumOrder(header, lIdAgrTarj,errorBundle);

        agrTarj.setIdAgrTarj(lIdAgrTarj);
        // Same numbering as insertDeinAccAsoc: register position plus the group's last number plus
        // 1, so a last number of 0 gives 1, 2 and 3 for three registers of one group.
        agrTarj.setNumOrden(intNum + lLastNumOrd + 1);

        vecAddAgrTarj.addElement(agrTarj);
        vecAddTarj.addElement(tarj);
      }

      // updateDeinTarj runs first and receives the AgrTarj vector beside the tarjeta vector,
      // element i of one aligned with element i of the other; updateDeinAgrTarj then writes those
      // same AgrTarj objects.
      if (vecAddTarj.size() > 0)
        deinHelp.updateDeinTarj(header, vecAddTarj, vecAddAgrTarj, 1, errorBundle);
      // vecListIdAgr goes in empty and must come back holding the two id vectors that
      // loadRetListTarjPel reads, or that call throws.
      if (vecAddAgrTarj.size() > 0)
          deinHelp.updateDeinAgrTarj(header, vecAddAgrTarj, vecListIdAgr, 1, errorBundle);

      conn.commit();
      rs = loadRetListTarjPel(vecListIdAgr);

      return rs;
      }

    /**
     * For each register builds a tarjeta, its AgrTarj entry and the previous tarjeta id from
     * AntIdTarjeta. updateDeinTarj runs with mode 1, the value insertDeinTarjPel also passes, and
     * then updateDeinAgrTarj runs with mode 4 and the list of previous ids. The result lists the
     * IdTarjeta each AgrTarj object holds after both calls.
     */
    private Result modDeinTarjPel (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;
      Long lIdTarjeta = null;

      Vector vecListId = new Vector();
      Vector vecAddTarj = new Vector();
      Vector vecModArgTarj = new Vector();
      Vector vecListIdTarj = new Vector();

      CenOpeDeinModTarjPelRequestDOMImpl tarjPelModRq = (CenOpeDeinModTarjPelRequestDOMImpl) rq;
      CenOpeDeinTarjData tarj = new CenOpeDeinTarjData();
      CenOpeDeinAgrTarjData agrTarj = new CenOpeDeinAgrTarjData();
      ICenOpeDeinModTarjPelRequest.TarjPelModList tarjPelModList = null;
      ICenOpeDeinModTarjPelRequest.TarjPelModList.TarjPelModReg tarjPelModReg = null;
      ResultDOMImpl rs=null;

      tarjPelModRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      tarjPelModList = tarjPelModRq.getTarjPelModList();
      intCount = tarjPelModList.getTarjPelModRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
      {
        tarjPelModReg = tarjPelModList.getTarjPelModReg(intNum);
        tarj = new CenOpeDeinTarjData(tarjPelModReg, header);
        agrTarj = new CenOpeDeinAgrTarjData(tarjPelModReg);
        vecAddTarj.addElement(tarj);
        // The previous id is stored at the same index as its AgrTarj entry, so vecListId and
        // vecModArgTarj stay aligned for the mode 4 call.
        lIdTarjeta = new Long(tarjPelModReg.getAntIdTarjeta());
        vecListId.addElement(lIdTarjeta);
        vecModArgTarj.addElement(agrTarj);
      }

      if (vecAddTarj.size() > 0)
      {
        deinHelp.updateDeinTarj(header, vecAddTarj, vecModArgTarj, 1, errorBundle);
        deinHelp.updateDeinAgrTarj(header, vecModArgTarj, vecListId, 4, errorBundle);
        // The ids are read after both updates, from the same objects passed in and in register
        // order; intCount equals the vector size because every register was added.
        for (intNum = 0; intNum < intCount; intNum++)
        {
          agrTarj = new CenOpeDeinAgrTarjData();
          agrTarj = (CenOpeDeinAgrTarjData) vecModArgTarj.elementAt(intNum);
          lIdTarjeta = new Long(agrTarj.getIdTarjeta());
          vecListIdTarj.addElement(lIdTarjeta);
        }
      }

      conn.commit();
      rs = loadRetList(vecListIdTarj);

      return rs;
      }

    /**
     * Deletes the AgrTarj registers that pass validateDelete with mode 2 and then calls
     * setDeinAgrTarjOrder for the AgrTarj id of the first register only.
     */
    private Result deleteDeinTarjPel (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;
      long lIdAgrTarj = 0;

      Vector vecDelTarjPel = new Vector();
      Vector vecAddTarj = new Vector();
      Vector vecListId = new Vector();

      CenOpeDeinDeleteTarjPelRequestDOMImpl tarjPelDeleteRq = (CenOpeDeinDeleteTarjPelRequestDOMImpl) rq;
      CenOpeDeinAgrTarjData tarjPel = null;
      ICenOpeDeinDeleteTarjPelRequest.TarjPelDeleteList tarjPelDeleteList = null;
      ICenOpeDeinDeleteTarjPelRequest.TarjPelDeleteList.TarjPelDeleteReg tarjPelDeleteReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);
      tarjPelDeleteRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      tarjPelDeleteList = tarjPelDeleteRq.getTarjPelDeleteList();
      intCount = tarjPelDeleteList.getTarjPelDeleteRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      // This first-register group is the only one passed to setDeinAgrTarjOrder below.
      lIdAgrTarj = tarjPelDeleteList.getTarjPelDeleteReg(0).getIdAgrTarj();

      for (intNum = 0; intNum < intCount; intNum++)
      {
        tarjPelDeleteReg = tarjPelDeleteList.getTarjPelDeleteReg(intNum);
        tarjPel = new CenOpeDeinAgrTarjData(tarjPelDeleteReg);

        if (tarjPel.validateDelete(errorBundle))
          vecDelTarjPel.addElement(tarjPel);
      }

      if (vecDelTarjPel.size() > 0)
        {
          deinHelp.updateDeinAgrTarj(header, vecDelTarjPel, vecListId, 2, errorBundle);
          deinHelp.setDeinAgrTarjOrder(header, lIdAgrTarj, errorBundle);
        }

      descRs.setRet(0);
      conn.commit();

      return descRs;
      }

    /**
     * Passes every listed AgrTarj register, without validation, to updateDeinAgrTarj with mode 3
     * and returns 0.
     */
    private Result chgOrdDeinTarjPel (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;

      Vector vecChgOrdTarjPel = new Vector();
      Vector vecListId = new Vector();

      CenOpeDeinChgOrdTarjPelRequestDOMImpl tarjPelChgOrdRq = (CenOpeDeinChgOrdTarjPelRequestDOMImpl) rq;
      tarjPelChgOrdRq.validateMandatoryFields();
      CenOpeDeinAgrTarjData tarjPel = null;
      ICenOpeDeinChgOrdTarjPelRequest.TarjPelChgOrdList tarjPelChgOrdList = null;
      ICenOpeDeinChgOrdTarjPelRequest.TarjPelChgOrdList.TarjPelChgOrdReg tarjPelChgOrdReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      tarjPelChgOrdList = tarjPelChgOrdRq.getTarjPelChgOrdList();
      intCount = tarjPelChgOrdList.getTarjPelChgOrdRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
      {
      tarjPelChgOrdReg = tarjPelChgOrdList.getTarjPelChgOrdReg(intNum);
      tarjPel = new CenOpeDeinAgrTarjData(tarjPelChgOrdReg);
      vecChgOrdTarjPel.addElement(tarjPel);
      }

      if (vecChgOrdTarjPel.size() > 0)
      {
      deinHelp.updateDeinAgrTarj(header, vecChgOrdTarjPel, vecListId, 3, errorBundle);
      vecChgOrdTarjPel = new Vector();
      }

      descRs.setRet(0);
      conn.commit();

      return descRs;
      }

    /**
     * Inserts the authorisations that pass validateInsert in one helper call with mode 1; the
     * result is 0 even when every register was dropped.
     */
    private Result insertDeinAutorizaciones (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;

      Vector vecAddAutorizaciones = new Vector();

      CenOpeDeinInsertAutorizacionesRequestDOMImpl autorizacionesInsertRq = (CenOpeDeinInsertAutorizacionesRequestDOMImpl) rq;
      CenOpeDeinAutorizacionesData autorizaciones = null;
      ICenOpeDeinInsertAutorizacionesRequest.AutorizacionesInsertList autorizacionesInsertList = null;
      ICenOpeDeinInsertAutorizacionesRequest.AutorizacionesInsertList.AutorizacionesInsertReg autorizacionesInsertReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);
      autorizacionesInsertRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      autorizacionesInsertList = autorizacionesInsertRq.getAutorizacionesInsertList();
      intCount = autorizacionesInsertList.getAutorizacionesInsertRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
      {
      autorizacionesInsertReg = autorizacionesInsertList.getAutorizacionesInsertReg(intNum);
      autorizaciones = new CenOpeDeinAutorizacionesData(autorizacionesInsertReg, header);

  if (autorizaciones.validateInsert(errorBundle))
        vecAddAutorizaciones.addElement(autorizaciones);
  }

      if (vecAddAutorizaciones.size() > 0)
        deinHelp.updateDeinAutorizaciones(header, vecAddAutorizaciones, 1, errorBundle);

      descRs.setRet(0);
      conn.commit();

      return descRs;
    }

    /**
     * Handles a single register rather than a list: a missing register raises EmptyList, and a
     * register that fails validateDelete is left in place while the result is still 0. The delete
     * goes through a static helper method, so no CenOpeDeinHelper instance is created.
     */
    private Result deleteDeinAutorizaciones (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
    boolean booRet=false;

    CenOpeDeinDeleteAutorizacionRequestDOMImpl autorizacionDeleteRq = (CenOpeDeinDeleteAutorizacionRequestDOMImpl) rq;
    CenOpeDeinAutorizacionesData autorizacionData = null;
    ICenOpeDeinDeleteAutorizacionRequest autorizacionDelete = null;
    ICenOpeDeinDeleteAutorizacionRequest.AutorizacionDeleteReg autorizacionDeleteReg = null;

    CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
    descRs.setRet(-1);

    autorizacionDeleteRq.validateMandatoryFields();
     CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

    autorizacionDeleteReg = autorizacionDeleteRq.getAutorizacionDeleteReg ();
    if (autorizacionDeleteReg == null) throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("EmptyList"),-100);

    autorizacionData = new CenOpeDeinAutorizacionesData(autorizacionDeleteReg, header);

    if (autorizacionData.validateDelete(errorBundle))
      CenOpeDeinHelper.deleteDeinAutorizacion(header, autorizacionData, errorBundle);

    descRs.setRet(0);
    conn.commit();

    return descRs;
    }

    /**
     * Builds a descargo object from each register and hands the whole vector to the helper's
     * deinPrintTarj in one call, then commits. The result is 0 whenever no exception occurs.
     */
    private Result deinPrintTarj (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException
    {
      boolean booRet=false;
      int intCount = 0;
      int intNum = 0;

      Vector vecDeinPrintTarj = new Vector();

      CenOpeDeinPrintTarjRequestDOMImpl deinPrintTarjRq = (CenOpeDeinPrintTarjRequestDOMImpl) rq;
      CenOpeDeinDescargosData desc = null;
      ICenOpeDeinPrintTarjRequest.PrintTarjList printTarjList = null;
      ICenOpeDeinPrintTarjRequest.PrintTarjList.PrintTarjReg printTarjReg = null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);
      deinPrintTarjRq.validateMandatoryFields();
      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq, conn);
      CenOpeDeinHelper deinHelp = new CenOpeDeinHelper();

      printTarjList = deinPrintTarjRq.getPrintTarjList();
      intCount = printTarjList.getPrintTarjRegCount();
      if (intCount == 0) throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("EmptyList"),-100);

      for (intNum = 0; intNum < intCount; intNum++)
      {
      printTarjReg = printTarjList.getPrintTarjReg(intNum);
      desc = new CenOpeDeinDescargosData(printTarjReg, header);
      vecDeinPrintTarj.addElement(desc);
      }

      if (vecDeinPrintTarj.size() > 0)
        deinHelp.deinPrintTarj(header, vecDeinPrintTarj, errorBundle);

      descRs.setRet(0);
      conn.commit();

      return descRs;
    }

    /**
     * Inserts one OT relation per id in the request, all for the single descargo the request
     * names, and returns in ret the number of inserts that reported success. An insert that
     * returns false is not counted but does not stop the loop. One CenopeRelOtDesc object is
     * reused, with its OT, descargo, user and time overwritten on each pass.
     */
    private  ResultDOMImpl deinAsocListaOT (Connection conn, Request rq, ResourceBundle errorBundle)
        throws BusinessRuleException,
        MissingMandatoryFieldException,
        InvalidValueFormatException,
        InvalidRequest,
        InvalidResult,
        SQLException, GcgcCorruptedRegisterException, IllegalArgumentException, GcqsQuerySystemException
    {

      CenOpeDeinRelOtDescData data=null;
      ICenOpeDeinAsocListaOTRequest.ListOts lista=null;
      // Offset in seconds added to the system time for the next relation row.
      int increaseDateTs=1;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);

      CenOpeDeinAsocListaOTRequestDOMImpl descRq=(CenOpeDeinAsocListaOTRequestDOMImpl) rq;

      descRq.validateMandatoryFields();

      long lIdDeinDescargo = descRq.getIdDeinDescargo();

      ResultDOMImpl rs=null;

      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

      lista = descRq.getListOts();

      int iTotal = lista.getIdOtCount();

      long lTotal=0;
      long lIdOt = 0;

      boolean bOk = false;

      java.sql.Date dFecActual = null;

      CenopeRelOtDesc relOtDesc = new CenopeRelOtDesc();

      for(int i=0;i<iTotal;i++)
      {
        lIdOt = lista.getIdOt(i);
        relOtDesc.setIdOt(lIdOt);
        relOtDesc.setIdDeinDescargo(lIdDeinDescargo);

        // The numeric user id is turned into a String by concatenating it with an empty string.
        relOtDesc.setCodUsuarioAct(new String("")+header.getUser().getId());
        // each row gets a timestamp one second later than the previous one
        dFecActual = new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime() + (increaseDateTs)*1000);
        // The offset starts at 1, so for three ids the times are the system date plus 1000, 2000
        // and 3000 ms; getSystemDate is called again on each pass, so the base can also move
        // between rows.
        increaseDateTs++;
        relOtDesc.setFecHorActExtended(dFecActual);
        bOk  =relOtDesc.insert(conn);
        if(bOk)
        {
          lTotal++;
        }
      }
      conn.commit();

      // ret holds the count of successful inserts, for example 2 when three ids were sent and one
      // insert returned false; an empty id list gives 0.
      descRs.setRet(lTotal);
      return descRs;
    }

    /**
     * Uses the same request type as deinAsocListaOT: deletes the relation between each listed id
     * and the descargo, reusing one CenopeRelOtDesc object, and returns in ret the number of
     * deletes that reported success.
     */
    private  ResultDOMImpl deinDesasocListaOT (Connection conn, Request rq, ResourceBundle errorBundle)
        throws BusinessRuleException,
        MissingMandatoryFieldException,
        InvalidValueFormatException,
        InvalidRequest,
        InvalidResult,
        SQLException, GcgcCorruptedRegisterException, IllegalArgumentException, GcqsQuerySystemException
    {
      CenOpeDeinRelOtDescData data=null;
      ICenOpeDeinAsocListaOTRequest.ListOts lista=null;

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      descRs.setRet(-1);

      CenOpeDeinAsocListaOTRequestDOMImpl descRq=(CenOpeDeinAsocListaOTRequestDOMImpl) rq;

      descRq.validateMandatoryFields();

      long lIdDeinDescargo = descRq.getIdDeinDescargo();

      ResultDOMImpl rs=null;

      CenOpeRqHeaderData header = new CenOpeRqHeaderData(rq,conn);

      lista = descRq.getListOts();

      int iTotal = lista.getIdOtCount();

      long lTotal=0;
      long lIdOt = 0;

      boolean bOk = false;

      CenopeRelOtDesc relOtDesc = new CenopeRelOtDesc();

      for(int i=0;i<iTotal;i++)
      {
        lIdOt = lista.getIdOt(i);
        relOtDesc.setIdOt(lIdOt);
        relOtDesc.setIdDeinDescargo(lIdDeinDescargo);

        // The optimistic lock is set to 1 before each delete rather than taken from the request.
        relOtDesc.setOptimistLock(1);
        bOk  =relOtDesc.delete(conn);
        if(bOk)
        {
          lTotal++;
        }
      }
      conn.commit();

      descRs.setRet(lTotal);

      return descRs;
    }

    /**
     * Passes the ids from the request to CenBdiInterfaceLaunchHelper.launchInterface and copies
     * each CenBdiDataWorkOrder it returns into a Data entry. Nothing is written or committed here;
     * the commit in execute follows.
     */
    private Result deinListOTs(Connection _conn, Request _rq, ResourceBundle _errorBundle)
                throws MissingMandatoryFieldException, BusinessRuleException,
                    InvalidValueFormatException, InvalidRequest, InvalidResult  {

        CenOpeDeInRelOtsResultDOMImpl listOTs = null;
        ICenOpeDeInRelOtsResult.Global.Data data = null;
        ICenOpeDeInRelOtsResult.Global global = null;

        CenOpeDeInRelOtsRequestDOMImpl otRq = (CenOpeDeInRelOtsRequestDOMImpl) _rq;
        otRq.validateMandatoryFields();

        int ots = otRq.getGlobal().getDataCount();
        ArrayList listId = new ArrayList();
        if (ots >= 0) {
            for (int i=0;i<ots;i++) {
                // Ids are collected in request order; with no Data entries the list is empty and
                // is still passed to the interface.
                listId.add(otRq.getGlobal().getData(i).getId());
            }
        }

        CenOpeRqHeaderData header = new CenOpeRqHeaderData(_rq,_conn);

        // The interface helper takes its own header type, so connection, user, language, profile
        // and country are copied from the operation header; the interface therefore runs on the
        // same open connection.
        CenRqHeaderData bdiHeader = new CenRqHeaderData();
        bdiHeader.setConn(header.getConn());
        bdiHeader.setUser(header.getUser());
        bdiHeader.setLanguage(header.getLanguage());
        bdiHeader.setProfile(header.getProfile());
        bdiHeader.setCountry(header.getCountry());

        ArrayList args = new ArrayList();
        ArrayList labels = new ArrayList();

        // Arguments and labels are parallel lists: the single argument, the id list, is labelled
        // IDS_LIST.
        args.add(listId);
        labels.add("IDS_LIST");

        ArrayList resul = CenBdiInterfaceLaunchHelper.launchInterface(
                bdiHeader,S_INT_OPE_MAN,args,labels);

        global = new ICenOpeDeInRelOtsResult.Global();
        // Only the first element of the returned list is read, and it must be an ArrayList of
        // CenBdiDataWorkOrder; an empty result gives an empty Global.
        if (resul.size() > 0) {
            ArrayList otList = (ArrayList) resul.get(0);
            if (otList.size() > 0) {
                CenBdiDataWorkOrder ot = new CenBdiDataWorkOrder();
                for(int i=0;i<otList.size();i++) {
                    ot = (CenBdiDataWorkOrder) otList.get(i);
                    data = new ICenOpeDeInRelOtsResult.Global.Data();
                    data.setCodElemento(ot.getCodElement());
                    data.setDesElemento(ot.getDesElement());
                    data.setCodEstado(ot.getCodState());
                    data.setDesEstado(ot.getDesState());
                    data.setDesTrabajo(ot.getDesWork());
                    data.setIdOt(ot.getIdOt());
                    data.setNumOt(ot.getNumOt());
                    global.addData(data);
                }
            }
        }

        listOTs = new CenOpeDeInRelOtsResultDOMImpl();
        listOTs.setGlobal(global);


        return listOTs;

    }


    /**
     * Renders up to three PDF files, one per kind of node in the request (Peligro, Precaucion and
     * Solicitud), and hands them to CenOpeDeinHelper.sendTarjetas. For each kind present, all of
     * its nodes are merged into one XML document by the matching makeXMLIn helper, which is
     * transformed with an XSL template fetched through CenOpeReportHelper.getDocument on the open
     * connection. No validateMandatoryFields call and no commit are made here; the result is 0
     * whenever no exception occurs.
     */
    private Result deinSendTarj (Connection conn, Request rq, ResourceBundle errorBundle)
    throws BusinessRuleException,
    MissingMandatoryFieldException,
    InvalidValueFormatException,
    InvalidRequest,
    InvalidResult,
    SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, SQLException, Exception
    {
      int iNumTarjPeligro = 0;
      int iNumTarjPrecaucion = 0;
      int iNumTarjSolicitud = 0;
      String sIdXSLPeligro = "";
      String sIdXSLPrecaucion = "";
      String sIdXSLSolicitud = "";
      String sFileName = "";
      Document doc = null;
      InputStream xslTemplate = null;
      HashMap hmFiles = new HashMap();
      // vFileNames keeps the order of the files, while hmFiles maps each name to its rendered
      // bytes.
      List vFileNames = new Vector(_INITIAL_SIZE);
      List vFiles = new Vector(_INITIAL_SIZE);
      final String STR_PREFIX_FILE_NAME_PELIGRO   = ".TarjetaPeligro";
      final String STR_PREFIX_FILE_NAME_PRECAUCION   = ".TarjetaPrecaucion";
      final String STR_PREFIX_FILE_NAME_SOLICITUD   = ".TarjetaSolicitud";
      ByteArrayOutputStream baosTarjeta = null;
      CenOpeDeInReportTarjetaPeligroResultDOMImpl tarjPeligroIN = new CenOpeDeInReportTarjetaPeligroResultDOMImpl();
      CenOpeDeInReportTarjetaPrecaucionResultDOMImpl tarjPrecaucionIN = new CenOpeDeInReportTarjetaPrecaucionResultDOMImpl();
      CenOpeDeInReportTarjetaSolicitudResultDOMImpl tarjSolicitudIN = new CenOpeDeInReportTarjetaSolicitudResultDOMImpl();

      CenOpeDeInReportTarjetasRequestDOMImpl deinSendTarjRq = (CenOpeDeInReportTarjetasRequestDOMImpl) rq;
      ICenOpeDeInReportTarjetasRequest.Peligro nodoPeligro = null;
      ICenOpeDeInReportTarjetasRequest.Precaucion nodoPrecaucion = null;
      ICenOpeDeInReportTarjetasRequest.Solicitud nodoSolicitud = null;



      iNumTarjPeligro = deinSendTarjRq.getPeligroCount();

      iNumTarjPrecaucion = deinSendTarjRq.getPrecaucionCount();

      iNumTarjSolicitud = deinSendTarjRq.getSolicitudCount();

      // Kinds with no nodes are skipped entirely, so a request with none of them sends an empty
      // name list and an empty map.
      if (iNumTarjPeligro > 0)
      {
                // The XSL template id for this kind comes from CenOpeShared.
                sIdXSLPeligro = CenOpeShared.getXslTarjPeligro();
                xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSLPeligro);



                for (int i = 0; i < iNumTarjPeligro; i++)
        {
                  nodoPeligro = deinSendTarjRq.getPeligro(i);
                  // Every node is appended to the same tarjPeligroIN result object, so one
                  // document, and one PDF, holds all Peligro nodes.
                  CenOpeDeinHelper.makeXMLInPeligro (nodoPeligro, tarjPeligroIN);
        }

                doc = tarjPeligroIN.getDocument();
          xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSLPeligro);
                baosTarjeta = CenOpeReportHelper.renderXMLToPDF(doc, xslTemplate);
          // The file name uses the CodDescargo of the last node read in the loop, followed by the
          // kind suffix and .pdf; a last node with code D7 gives D7.TarjetaPeligro.pdf.
          sFileName = nodoPeligro.getCodDescargo ();
                sFileName = sFileName.concat (STR_PREFIX_FILE_NAME_PELIGRO);
          sFileName = sFileName.concat (".pdf");
                // Because the three suffixes differ, each kind adds at most one entry, and the
                // name list ends up in the order Peligro, Precaucion, Solicitud for the kinds
                // present.
                if (!hmFiles.containsKey(sFileName))
                {
            vFileNames.add(sFileName);
            hmFiles.put(sFileName, baosTarjeta);
                }
      }

      if (iNumTarjPrecaucion > 0)
      {
                sIdXSLPrecaucion = CenOpeShared.getXslTarjPrecaucion();
                for (int i = 0; i < iNumTarjPrecaucion; i++)
                {
                  nodoPrecaucion = deinSendTarjRq.getPrecaucion(i);
                  // Precaucion nodes are merged in the same way into tarjPrecaucionIN, rendered
                  // once after the loop and named after the last node's CodDescargo.
                  CenOpeDeinHelper.makeXMLInPrecaucion (nodoPrecaucion, tarjPrecaucionIN);
                }

                doc = tarjPrecaucionIN.getDocument();
          xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSLPrecaucion);
                baosTarjeta = CenOpeReportHelper.renderXMLToPDF(doc, xslTemplate);
                sFileName = nodoPrecaucion.getCodDescargo ();
                sFileName = sFileName.concat (STR_PREFIX_FILE_NAME_PRECAUCION);
          sFileName = sFileName.concat (".pdf");
                if (!hmFiles.containsKey(sFileName))
                {
            vFileNames.add(sFileName);
            hmFiles.put(sFileName, baosTarjeta);
                }
      }

      if (iNumTarjSolicitud > 0)
      {
                sIdXSLSolicitud = CenOpeShared.getXslTarjSolicitud();
                for (int i = 0; i < iNumTarjSolicitud; i++)
                {
                  nodoSolicitud = deinSendTarjRq.getSolicitud(i);
                  // Solicitud nodes follow the same pattern with tarjSolicitudIN and the
                  // TarjetaSolicitud suffix.
                  CenOpeDeinHelper.makeXMLInSolicitud (nodoSolicitud, tarjSolicitudIN);
                }



                doc = tarjSolicitudIN.getDocument();
          xslTemplate = CenOpeReportHelper.getDocument(conn, sIdXSLSolicitud);
                baosTarjeta = CenOpeReportHelper.renderXMLToPDF(doc, xslTemplate);
                sFileName = nodoSolicitud.getCodDescargo ();
                sFileName = sFileName.concat (STR_PREFIX_FILE_NAME_SOLICITUD);
          sFileName = sFileName.concat (".pdf");
                if (!hmFiles.containsKey(sFileName))
                {
            vFileNames.add(sFileName);
            hmFiles.put(sFileName, baosTarjeta);
                }
      }

      // sendTarjetas receives the request and a two-element list: index 0 the ordered file names
      // and index 1 the map from each name to its ByteArrayOutputStream.
      vFiles.add(vFileNames);
      vFiles.add(hmFiles);

      CenOpeDeinHelper.sendTarjetas(deinSendTarjRq, vFiles);

      CenOpeDeinResultDOMImpl descRs=new CenOpeDeinResultDOMImpl();
      // setUser is not called on this result.
      descRs.setRet(0);

      return descRs;
  }
    }
