/*
 * Runs as a standalone program that resends pending state changes to Maximo for one origin system.
 * main builds a request header from properties-file settings and a pooled connection with
 * auto-commit off, then calls relaunchChangeStatus. That method claims every pending row for the
 * origin in a single commit. It then calls Maximo for each row and stores the outcome, committing
 * after every row. Failure lines are collected into one text and mailed to the origin's mail
 * group. The finally block in main rolls back anything uncommitted and returns the connection to
 * the pool.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.operacion.helper.CenOpePtccChangeStateCallMax;
import com.cydenex.ocen.operacion.persistence.CenOpeChangeMaximoWOStateData;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopePtccChangeStateInt;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.Properties_helper;

import isf.db.Pool;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.Language;
import isf.servlets.Profile;
import isf.servlets.User;
import isf.util.log.Log;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Batch that processes the pending change-state records of one origin system. It marks them in
 * progress, sends each one to Maximo, stores the outcome and mails the failures.
 */
public class CenOpePtccChangeStateMaximoBatch
{
  /**
   * Owner name passed when freeing the connection. It matches getClass().getName(), which is used
   * when the connection is obtained.
   */
  private static final String _CLASS_NAME = "com.cydenex.ocen.operacion.domain.CenOpePtccChangeStateMaximoBatch";
  /**
   * Properties node that supplies the batch user, profile, language and country.
   */
  private static final String _SZ_FILE_PROPERTIES_GENERAL = "ocen.operacion.processBG";
  private static final String _CTE_LANGUAGE_CODE = "language_code";
  private static final String _CTE_COUNTRY_CODE = "country_code";
  private static final String _CTE_USER_NAME = "user_name";
  private static final String _CTE_USER_ID = "user_id"; 
  private static final String _CTE_PROFILE = "profile_id";
  /**
   * Prefix for unexpected-error log messages and mail lines.
   */
  private static final String ERROR = "Error inesperado: ";
  /**
   * Bundle keys for the mail subject and failure text; each origin code selects its own pair.
   */
  private static final String _MAIL_SUBJECT_MAX = "ChangeStateMaximoBatchMailSubject";
  private static final String _MAIL_SUBJECT_APRI = "ChangeStateApriProBatchMailSubject";
  private static final String _MAIL_GEN_ERROR_MAX = "ChangeStateMaximoBatchMailGenError";
  private static final String _MAIL_GEN_ERROR_APRI = "ChangeStateApriProBatchMailGenError";
  
  /**
   * Origin codes that pick the origin string, the mail group, the subject and the error text.
   */
  private static final int _MAXIMO = 1;
  private static final int _APRIPRO = 2;
 
  public static void main(String[] args)
  {
    CenOpeRqHeaderData cenRqData = null; 
    // Defaults to Maximo when no argument is given.
    int iOrigen = _MAXIMO;
  
    try
    {
       
      // Opens the execution log under this id. Each path below closes it, with endExecutionOK on
      // success or endExecutionNOK for each caught exception type.
      CenBdiLogMonitor.initExecution("OCENOPEPTMAXSTATCHNG");
   
      cenRqData = fillHeader();
      
      // Any argument, whatever its value, selects ApriPro; for example, running with "x" processes
      // ApriPro rows.
      if (args != null && args.length > 0)
      {
        iOrigen = _APRIPRO;
      }
      relaunchChangeStatus(cenRqData, iOrigen);
      
      CenBdiLogMonitor.endExecutionOK();
    }
    catch (SQLException se)
    {     
      CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(se.toString(), se));
      
      // The return still runs the finally block, so the connection is released.
      return;
    }catch (GcgcCorruptedRegisterException gcre)
    {     
      CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(gcre.toString(), gcre));
      
      return;
    }catch (CenBusinessRuleException cbre)
    {     
      CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(cbre.toString(), cbre));
      
      return;
    }catch (BusinessRuleException e)
    {     
      CenBdiLogMonitor.endExecutionNOK(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
      
      return;
    }	    
    finally 
    {  
        // The header is null when fillHeader threw, and in that case there is no connection to
        // release.
        if ( cenRqData != null && cenRqData.getConn() != null )
        {
        	 try {
	             // Discards only work done after the last commit. After a normal run everything
	             // has already been committed, so nothing is lost.
	             cenRqData.getConn().rollback();}
	        	 catch (SQLException sex) {
     	 
	        		 Log.getInstance().error("Error in rollback");
	        	 }
	        	 
             // The connection is released even if the rollback failed; clearing it afterwards
             // stops the header from referring to a pooled connection.
             freeConnection(cenRqData.getConn());
             
             cenRqData.setConn(null);
            
           
        }        
    }
  }

  /**
   * Processes in two passes. The first pass claims the rows and the second sends them, so a row is
   * never sent while it is still marked pending.
   */
  private static void relaunchChangeStatus(CenOpeRqHeaderData cenRqData, int iOrigen) throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException
  {
    
	  String strOrigen="";

	    switch (iOrigen)
	    {
	      case _MAXIMO :
	      		strOrigen=CenOpeShared.getOrigenMaximo();
	        break;
	      case _APRIPRO :
	    		strOrigen=CenOpeShared.getOrigenApriPro();
	        break;
	      default :
	    }
	    
    
    // Selects rows in the pending state for the chosen origin; the empty last argument means no
    // ordering is requested.
    Vector<CenopePtccChangeStateInt> vElements = CenopePtccChangeStateInt.search(cenRqData.getConn(), "ESTADO ='" + CenOpeShared.getPtccChangeStateIntPend() + "' AND SISTEMA_ORIGEN = '" + strOrigen + "'" , "");    
    
    // Recipients are fetched before processing, so they are known when the failure text is ready.
    String[] strMail = getMailList(cenRqData.getConn(), iOrigen);
    
    String szFormat = "yyyy-MM-dd HH:mm:ss";
    
    DateFormat formatter = new SimpleDateFormat(szFormat );
    
    String text = "";
    
    // Cleared by any failed or exception row, and it alone decides whether mail is sent.
    boolean ok = true;
    
    // First pass marks every selected row as in progress. The single commit below makes that claim
    // durable before any remote call is made.
    for (int i = 0; i < vElements.size(); i++)
    {
       CenopePtccChangeStateInt reg = vElements.get(i);
    
       reg.setEstado(CenOpeShared.getPtccChangeStateIntInProgress());
          
       reg.setUpdateDateExtended(new Date(System.currentTimeMillis()));
    
       reg.update(cenRqData.getConn());
    }
    
    cenRqData.getConn().commit();
    
    // Second pass sends each row. Each row ends in the OK, KO or pending state and is committed on
    // its own.
    for (int i = 0; i < vElements.size(); i++)
    {
      try
      {
        CenopePtccChangeStateInt reg = vElements.get(i); 
               
        CenOpeChangeMaximoWOStateData resChngSta = null;
        
        // The changes of both origins are pending in Maximo, so both are sent to it again.
        switch(iOrigen){
        case _MAXIMO:        	
        case _APRIPRO:
        	// Both origins are sent to Maximo with the same work-order number, scheduled start,
        	// status and memo.
        	resChngSta = CenOpePtccChangeStateCallMax.changeMaximoWOState(cenRqData, reg.getWoNum(), reg.getScheduledStart(), reg.getStatus(), reg.getStatusMemo()); 
        	break;
        default:	
        }      	        
      
        // A successful reply sets the row to OK. Otherwise the row is set to KO, ok is cleared and
        // a failure line is appended to the mail text.
        if (resChngSta.isOk())
        { 
          reg.setEstado(CenOpeShared.getPtccChangeStateIntOk());
        }
        else   
        {
          String stError = "";
         
          switch(iOrigen){
        	case _MAXIMO:
        		// For example, this gives "<bundle text> WO1001. <Maximo message>".
        		stError=cenRqData.getErrBundle().getString(_MAIL_GEN_ERROR_MAX) + " "+ reg.getWoNum() + ". " + resChngSta.getMessage();
        		break;
        	case _APRIPRO:
        		stError=cenRqData.getErrBundle().getString(_MAIL_GEN_ERROR_APRI) + " "+ reg.getWoNum() + ". " + resChngSta.getMessage();
        		break;
        	default:
        	
          }
          
          CenBdiLogMonitor.businessError(stError );
          
          reg.setEstado(CenOpeShared.getPtccChangeStateIntKo()); 
          
          ok = false;
          
          // Each failure adds a newline, a "yyyy-MM-dd HH:mm:ss" timestamp, the message and
          // another newline.
          text = text.concat("\n" + formatter.format(new Timestamp(System.currentTimeMillis())) + 
              " "     +                       
              stError +
              "\n");
        }
        
        // The update date is refreshed for both OK and KO rows.
        reg.setUpdateDateExtended(new Date(System.currentTimeMillis()));
        
        reg.update(cenRqData.getConn());
        
      }
      catch (CenBusinessRuleException ex)
      {
        CenBdiLogMonitor.businessError(ERROR + CenBdiLogMonitor.standardMessage(ex.toString(), ex));
        
        CenopePtccChangeStateInt reg = vElements.get(i);
        
        reg.setEstado(CenOpeShared.getPtccChangeStateIntPend());
        
        reg.update(cenRqData.getConn());
               
        ok = false;
        
        text = text.concat("\n" + formatter.format(new Timestamp(System.currentTimeMillis())) + 
            " "     +
            ex.getErrorDescription() + 
            "\n"); 
      }
      catch (RemoteException re)
      {
        CenBdiLogMonitor.businessError(ERROR + CenBdiLogMonitor.standardMessage(re.toString(), re));
        
        CenopePtccChangeStateInt reg = vElements.get(i);
        
        reg.setEstado(CenOpeShared.getPtccChangeStateIntPend());
        
        reg.update(cenRqData.getConn());
               
        ok = false;
        
        text = text.concat("\n" + formatter.format(new Timestamp(System.currentTimeMillis())) + 
            " "     +
            re.getMessage() + 
            "\n"); 
      }
      catch (ParseException pe)
      {
        CenBdiLogMonitor.businessError(ERROR + CenBdiLogMonitor.standardMessage(pe.toString(), pe));  
        
        CenopePtccChangeStateInt reg = vElements.get(i);
        
        reg.setEstado(CenOpeShared.getPtccChangeStateIntPend());
        
        reg.update(cenRqData.getConn());
               
        ok = false;
        
        text = text.concat("\n" + formatter.format(new Timestamp(System.currentTimeMillis())) + 
            " "     +
            pe.getMessage() + 
            "\n"); 
      }

      // Commit por registro para conservar lo procesado si falla uno posterior
      cenRqData.getConn().commit();
    }
    
    // Mail is sent only when at least one row failed or threw, so the body is never empty.
    if (!ok) 
    {
      sendMail(strMail, cenRqData.getErrBundle(), text, iOrigen);
    }
  }

  /**
   * Returns the addresses of the origin's mail group. The result is null if the search returns
   * null, and an empty array if the group has no members; sendMail treats both as no recipients.
   */
  private static String[] getMailList(Connection conn, int iOrigen) throws CenBusinessRuleException, SQLException
  {
    String[] lReceivers = null;
    
    long lIdGrupo = 0;
    
    switch (iOrigen) 
	{
	case _MAXIMO:
		lIdGrupo = CenOpeShared.getBatchChangeStatusMaximoMailGroup();
	  	break;
	case _APRIPRO:
		lIdGrupo = CenOpeShared.getBatchChangeStatusApriProMailGroup();
		break;
	default:    	
	}
    
    // Matches email records that are listed as members of the group in the group-detail table.
    Vector<CenbdtCorreoElectronico> arrayResult = CenbdtCorreoElectronico.search(conn,
        " ID_CORREO_ELECTRONICO IN (SELECT ID_CORREO_ELECTRONICO FROM CENBDT_CORREO_GRUPOS_DET WHERE ID_CORREO_GRUPO = '" + lIdGrupo + "')", "");
    
    if (arrayResult != null)
    {
      lReceivers = new String[arrayResult.size()];
      
      for (int i = 0; i < arrayResult.size(); i++)
      {
        lReceivers[i] = (arrayResult.get(i)).getDireccionCorreo();
      }
    }
    
    return lReceivers;
  }
  

  /**
   * A sending failure is logged as a business error and not rethrown, so the batch can still end
   * OK.
   */
  private static void sendMail(String[] strMail, ResourceBundle rBundle, String body, int iOrigen)
  {
    CenMailHelper objMail = null;
    
    String subject = "";
    
    switch (iOrigen) 
	{
		case _MAXIMO:
			subject = rBundle.getString(_MAIL_SUBJECT_MAX);
		  	break;
		case _APRIPRO:			
			subject = rBundle.getString(_MAIL_SUBJECT_APRI);
			break;
	default:    	
	}
    
    // With no recipients only a warning is logged and the body is dropped.
    if (strMail != null && strMail.length > 0)
    {
      objMail = new CenMailHelper(rBundle);
  
      objMail.setBufTo(strMail);
  
      objMail.setSubject(subject);
  
      objMail.setText(body);
  
      try
      {
        objMail.sendMail();
        
        Log.getInstance().detail("Mail sent");
      }
      catch (BusinessRuleException e)
      {
        CenBdiLogMonitor.businessError(ERROR + CenBdiLogMonitor.standardMessage(e.toString(), e));
      }
    }
    else
    {
      Log.getInstance().warning("No addresses to notify.");
    }
  }

  /**
   * Reads five settings from the properties node. The user and profile ids are parsed with
   * Long.parseLong, so a non-numeric value throws NumberFormatException.
   */
  private static CenOpeRqHeaderData fillHeader() throws SQLException
  {
    Pool dbPool = null;
    ResourceBundle errorBundle = null;
    Connection conn = null;
    User user = null;
    Profile profile = null;
    Country country = null;
    Language language = null;
    CenOpeRqHeaderData batchSessionObject = null;
    
    String strUserName = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL, _CTE_USER_NAME);
    String strLanguage = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL, _CTE_LANGUAGE_CODE);
    String strCountry = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL, _CTE_COUNTRY_CODE);
    String userId = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL, _CTE_USER_ID);
    String profileId = Properties_helper.getPropertyFromNode(_SZ_FILE_PROPERTIES_GENERAL, _CTE_PROFILE);
    
    dbPool=Pool.getInstance();
    
    conn = dbPool.getConnection("dbcenope", new CenOpePtccChangeStateMaximoBatch().getClass().getName());
	
    // With auto-commit off, the explicit commits in relaunchChangeStatus define what is kept, and
    // the rollback in main discards the rest.
    conn.setAutoCommit(false);
	
    user = new User();
    user.setId(Long.parseLong(userId));
    user.setName(strUserName);
    
    country = new Country();
    country.setCountryCode(strCountry);
    
    language = new Language();
    language.setLanguageCode(strLanguage);
    
    profile = new Profile();
    profile.setId(Long.parseLong(profileId));
    
    // The bundle locale comes from the configured codes; for example, "es" and "ES" select the
    // Spanish-for-Spain bundle when one exists.
    errorBundle = ResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle", new Locale(language.getLanguageCode(),
        country.getCountryCode()));
    
    batchSessionObject = new CenOpeRqHeaderData(conn, user, profile, language, country);
    
    batchSessionObject.setErrBundle(errorBundle);
    
    return batchSessionObject;
  }
  
  private static void freeConnection(Connection connection)
  {
   
    Pool refPool = null;
    refPool=Pool.getInstance();

    // Pool name and owner must match those used in fillHeader when the connection was obtained.
    refPool.freeConnection("dbcenope", _CLASS_NAME, connection); 
  }
}
