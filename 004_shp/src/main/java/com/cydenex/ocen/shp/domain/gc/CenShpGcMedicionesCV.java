/*
 * Builds the CV measurements XML for a date range. It passes the request's two dates, the caller's
 * identity and locale, an open connection and the error bundle to the CV batch object, then
 * returns the first string the batch produces inside a result object. Every failure except
 * BusinessRuleException is logged and turned into one generic business-rule error, while a
 * BusinessRuleException from inside is rethrown as it is. The finally block hands the connection
 * back to the pool, and this method issues neither a commit nor a rollback on it.
 */
package com.cydenex.ocen.shp.domain.gc;

import com.cydenex.ocen.shp.domain.batch.gc.CenshpGcXmlMedCVBatch;
import com.cydenex.ocen.shp.servlets.gc.CenShpGcXmlMedicionesBatchResultDOMImpl;
import com.cydenex.ocen.shp.servlets.gc.ICenShpGcXmlMedicionesBatchRequest;
import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.Result;
import isf.servlets.Service;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
*
* <p>
* <code>CenShpGcMedicionesCV</code> servicio que genera el xml de mediciones CV entre dos fechas
* </p>
* 
*/

public class CenShpGcMedicionesCV implements Service 
{
  
  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }
  
  /**
   * The result can hold no XML: when the batch returns an empty list, setXmlReturned is never
   * called on rsXml.
   */
  public Result execute(Request request)
    throws BusinessRuleException
  {
    ICenShpGcXmlMedicionesBatchRequest              rq                        =   (ICenShpGcXmlMedicionesBatchRequest) request;
    CenShpGcXmlMedicionesBatchResultDOMImpl      rsXml                     =   null;
    Pool                                       dbPool                    =   null;
    Connection                                 conn                      =   null;
    CenshpGcXmlMedCVBatch                     batchMedCV                =   null;
    
    String                                     strDateBegin              =   "";
    String                                     strDateEnd                =   "";
    String                                     strXml                    =   "";
    
    Date                                       dateBegin                 =   null;
    Date                                       dateEnd                   =   null;
    
    // This initial list is only a placeholder until the batch call replaces it.
    List                                       xmlList                   =   new ArrayList(1);
    ICenShpGcXmlMedicionesBatchRequest.ArgumentsBatch      rqArgBatch                =   null;
    
    _log.trace("<--- Begin CenShpGcMedicionesCV --->");
    
    try
    {
      rsXml         =   new CenShpGcXmlMedicionesBatchResultDOMImpl();
      // It runs before anything that can fail in a checked way, because each catch below reads its
      // message from the _errorBundle set here.
      loadAttributes(rq);
      dbPool        =   Pool.getInstance();
      rq.validateMandatoryFields();
      conn          =   dbPool.getConnection(CenShpShared.DB, this.getClass().getName());      
      // Autocommit is off, and nothing in this method commits or rolls back, so any changes made
      // through this connection are not committed here.
      conn.setAutoCommit(false);            
          
      rqArgBatch        =   rq.getArgumentsBatch();
      strDateBegin      =   rqArgBatch.getDateBegin();
      strDateEnd        =   rqArgBatch.getDateEnd();
      _log.trace("<--dateBegin=" + strDateBegin + "-->");
      _log.trace("<--dateEnd=" + strDateEnd + "-->");                  
      
      // Each date must be in yyyy-[m]m-[d]d form. Text such as "05/03" makes Date.valueOf throw
      // IllegalArgumentException, which the first catch maps to the generic error.
      dateBegin     =   Date.valueOf(strDateBegin);
      dateEnd       =   Date.valueOf(strDateEnd);
      
      batchMedCV    =   new CenshpGcXmlMedCVBatch();
      // Only entry 0 of the returned list is read, and it is cast to String, so the batch must
      // place the XML text first.
      xmlList       =   batchMedCV.start(dateBegin, dateEnd, _strLanguage, _strCountry, _profileId, _userId, _strUserName, conn, _errorBundle);
      
      if (xmlList.size() > 0)
      {      
        strXml = (String)xmlList.get(0);
        rsXml.setXmlReturned(strXml);
      }
      _log.trace("<--- End CenShpGcMedicionesCV --->");
    }
    catch(IllegalArgumentException e)
    {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMedService"), CenShpShared.ERROR_CODE);
    }
    catch(InvalidResult e)
    {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMedService"), CenShpShared.ERROR_CODE);
    }
    catch(InvalidRequest e)
    {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMedService"), CenShpShared.ERROR_CODE);
    }
    catch(InvalidValueFormatException e)
    {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMedService"), CenShpShared.ERROR_CODE);
    }
    catch(MissingMandatoryFieldException e)
    {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMedService"), CenShpShared.ERROR_CODE);
    }
    catch(SQLException e)
    {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMedService"), CenShpShared.ERROR_CODE);
    }
    catch(BusinessRuleException e)
    {
      // Passed on untouched, so a specific business-rule message from the batch is not masked by
      // the generic one in the last catch.
      throw e;
    }
    catch(Exception e)
    {
      _log.error(e.toString());
      e.printStackTrace();
      throw new BusinessRuleException(_errorBundle.getString("ErrorCreateXmlMedService"), CenShpShared.ERROR_CODE);
    }
    finally
    {
      // The connection goes back to the pool on every path where the pool was obtained.
      if (dbPool != null)
        dbPool.freeConnection(CenShpShared.DB, this.getClass().getName(), conn);
      // Clearing the local reference has no effect outside this method; the line that matters for
      // the pool is the freeConnection call above.
      conn = null;
    }
    
    
    return(rsXml);
  }
  
  //permite cargar los atributos de la clase
  private void loadAttributes(ICenShpGcXmlMedicionesBatchRequest   rq)
    throws InvalidRequest
  {
    // Copies the caller's identity into the fields the batch call receives, and builds the bundle
    // locale from the request's language and country codes.
    _userId          = rq.getUser().getId();
    _strUserName     = rq.getUser().getName();
    _strCountry      = rq.getCountry().getCountryCode();
    _strLanguage     = rq.getLanguage().getLanguageCode();
    _profileId       = rq.getProfile().getId();
    _errorBundle     = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenShpResourceBundle", new Locale(_strLanguage, _strCountry));    
  }
  
  /**
   * Per-request state that loadAttributes rewrites on each execute call.
   */
  private Log             _log                = Log.getInstance();
  private long            _userId             = 0;
  private String          _strUserName        = null;
  private String          _strCountry         = null;
  private String          _strLanguage        = null;
  private long            _profileId          = 0;
  private ResourceBundle  _errorBundle        = null;
     
}
