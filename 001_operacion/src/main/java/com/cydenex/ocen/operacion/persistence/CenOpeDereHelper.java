/*
 * Static helpers that act on a CenopeDereDescargos record and its related rows. They cover five
 * jobs: mailing a report with stored documents and a generated PDF, then recording who received
 * it; applying a status change with a comment and a history snapshot; writing logbook entries to
 * group or dispatch installations according to the state configuration; attaching, deleting and
 * flagging documents as pending authorisation; and inserting, updating or deleting handling rows.
 * Work runs on the caller's Connection, passed directly or through ExecuteObject or
 * CenOpeRqHeaderData. Nothing here commits or rolls back, so the caller owns the transaction. Most
 * public operations come in two overloads, one taking an ExecuteObject and one taking a
 * connection, header and bundle, and both run the same steps.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.domain.CenBdiShared;
import com.cydenex.ocen.bdi.docum.domain.CenBdiDocumData;
import com.cydenex.ocen.bdi.docum.domain.CenBdiInsertFastDocumentService;
import com.cydenex.ocen.bdi.docum.helper.CenBdiDocumentHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.persistence.CenbdtDocumentos;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpeDerePreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpeQueryHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereAltaRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpeDereModificarRequest;
import com.cydenex.ocen.util.ByteArrayDataSource;
import com.cydenex.ocen.util.CampoBinarioOracle;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.Exception_helper;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Request;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;



/**
 * Every method except toString is static, and the static fields are all final constants. Calls on
 * different connections therefore share no mutable state through this class.
 */
public class CenOpeDereHelper
{

    public String toString()
    {
        // The output format is decided by ObjectAnalyzer with the fixed flags passed here.
        return ObjectAnalyzer.toString(this, false, true);
    }

	private long                   _idDereComentario            = 0l;

	/**
	 * Initial size hint for the Vectors and StringBuffers built below; they still grow past it as
	 * needed.
	 */
	private static final int                   _INITIAL_CAPACITY            = 10;
	/**
	 * Default for a missing subject or body, and the value an attachment name is compared with to
	 * detect a blank name.
	 */
	private static final String				   _CADENA_VACIA				= "";
	/**
	 * Element type code compared with the connected node's type in both insertLogBookGroups
	 * overloads; a match means the user's own node receives the single logbook entry.
	 */
	private static final String                _COD_GROUP                   = "GRU";
	/**
	 * Table, column and condition fragments that getIntroConclFields and getNameFile join into
	 * WHERE clauses. The id field fragment already ends in "=", so a number or "?" is appended
	 * straight after it, and only rows with storage type 'BD' match.
	 */
	private static final String                _TABLE_NAME                  = "CENBDT_DOCUMENTOS";
	private static final String                _FIELD_ID_DOCUM              = "ID_DOCUM =";
	private static final String                _TYPE_DOCUM                  = "TIPO_ALMACENAMIENTO = 'BD'";
	private static final String                _FIELD_CONCL                 = "DOC_BYTES";
	/**
	 * JavaMail session property key that sendMail sets to the SMTP host.
	 */
	private static final String                _STR_HOST_SMTP               = "mail.smtp.host";
	/**
	 * Attachment name used when a document's stored file name is empty; this literal itself
	 * becomes the file name the recipient sees.
	 */
	private static final String                _DEFAULT_FILE_NAME           = "DEFAULT_FILE_NAME";

	/**
	 * State id compared with the request's state in insertarHistoricoCambios; on a match, the
	 * repos dates for the history row come from the stored record instead of the request.
	 */
	private static final long				   _READ_STATE				    = 3;
	private static final int				   _INITIAL_SIZE				= 10;

	/**
	 * Entity type id bound as the second parameter of SQL_READ.
	 */
	private static final int				   _ID_TIPO_ENTIDAD_DESCARGOS	= 17;

	/**
	 * Base bundle name that getHeaderBdi loads for the request's locale.
	 */
	private static final String  		       _BDI_BUNDLE_CLASSNAME		= "com.cydenex.ocen.util.bundle.CenBdiResourceBundle";

	/**
	 * When the requested new state equals this value, changerStatusDescargosRed also copies the
	 * repos window, emergency minutes, schedule, work text, agent and generation from the request.
	 */
	public static final int				       _ESTADO_RECHAZADO_CON_ALTERNATIVA = 6;

    /**
     * For every document linked to one entity id and entity type, the query takes the trailing run
     * of digits of COD_DOCUM as a number and returns the highest. For example, codes ABC_2 and
     * ABC_7 give 7. Codes without trailing digits yield NULL and MAX ignores them. No linked
     * documents gives a NULL maximum, which getLong reads as 0.
     */
    private static final String SQL_READ = "SELECT MAX(TO_NUMBER(REGEXP_SUBSTR(COD_DOCUM, '[0-9]+$'))) AS MAX_NUMBER_DOC FROM " +
							   				"CENBDT_DOC_ENTIDADES_DOCUM ED, CENBDT_DOCUMENTOS D WHERE D.ID_DOCUM = ED.ID_DOCUM AND ED.ID_ENTIDAD = ? " +
							   				"AND ED.ID_TIPO_ENTIDAD = ?";




    /**
     * Builds the mail for one record: stored documents first, then the PDF report, sent to plain
     * and group recipients, after which each recipient user is recorded. Any Exception raised in
     * the body leaves as a BusinessRuleException with code -100. Failures inside the inner try,
     * and anything not an address or messaging error, all carry the MailNotSent text. The caller's
     * header is only used for recording recipients.
     */
    public static void sendReport(Connection conn, CenOpeDereData reportData,ResourceBundle errorBundle,
                                  CenOpeRqHeaderData header
                                  )
      throws BusinessRuleException,
			 SQLException,
			 Exception
    {


      try {
          // hmFiles maps attachment name to content, and vFileNames keeps the order in which names
          // were added. The map key check means a later document with an already used name is not
          // attached.
          HashMap hmFiles = new HashMap();
          List vFileNames = new Vector(_INITIAL_CAPACITY);
          List   vFiles = new Vector(_INITIAL_CAPACITY);

          CenOpeDerePreviewReport previewReport = new CenOpeDerePreviewReport();


          String sIdDereDescargo = reportData.getCodDere();
          String sLogoServletPath = reportData.getUrlLogo();
          String sIdUser = (new Long(		reportData.getUser().getId()) ).toString();

          // The PDF is generated before any documents are read, so a failure here stops the mail
          // before anything is sent.
          ByteArrayOutputStream baosPdf =
              previewReport.makePDF(sIdDereDescargo,sLogoServletPath,conn,sIdUser);
          ArrayList<Long> arrPendingDoc = new ArrayList<Long>();

          // With document authorisation enabled, ids still awaiting authorisation for this record
          // are loaded once. With it disabled the list stays empty and the parse of the record
          // code is skipped.
          if(CenOpeShared.getDereAutorizaDocDCG()){
        	  arrPendingDoc = getPendingDocs(conn, Long.parseLong(sIdDereDescargo));
          }

          int li_size = reportData._documents.size();

          for (int i=0; i<li_size; i++)
            {
              String sIdDocument = (String)reportData._documents.get(i);
              // getNameFile returns "" when no stored row matches, so a missing document still
              // reaches the checks below with an empty name.
              String sFileName = getNameFile(sIdDocument,conn);
              // A document is attached unless authorisation is enabled and its id is in the
              // pending list. The id is parsed as a long only when authorisation is enabled,
              // thanks to the short-circuit.
              if(!CenOpeShared.getDereAutorizaDocDCG() || !arrPendingDoc.contains(Long.parseLong(sIdDocument))){
                  // Content is read before the duplicate-name test, so a document skipped as a
                  // duplicate has still been fetched.
                  ByteArrayOutputStream baosAux = getIntroConclFields(sIdDocument,conn);
                  // The duplicate test runs on the stored name, before an empty name is replaced
                  // with the default file name below.
                  if ( !hmFiles.containsKey(sFileName) && (baosAux != null) )
                  {
                      if(sFileName.equals("")){
                      	sFileName = _DEFAULT_FILE_NAME;
                      }

                       vFileNames.add(sFileName);
                       hmFiles.put(sFileName,baosAux);
                  }
              }else{
            	  Log.getInstance().info("El documento "+sIdDocument+" no va a ser enviado en el correo ya que está pendiente "+
            			  "de ser autorizado por despacho");
              }
            }

          // The report goes last under the fixed name Informe.pdf. If a stored document already
          // took that name, the report is not attached.
          if (baosPdf != null)
          {
            String sFileName = "Informe.pdf";
            if ( !hmFiles.containsKey(sFileName) )
            {
              vFileNames.add(sFileName);
              hmFiles.put(sFileName,baosPdf);
            }
          }

          // vFiles carries two entries in this order: the ordered name list, then the
          // name-to-content map.
          vFiles.add(vFileNames);
          vFiles.add(hmFiles);

          // The SMTP host comes from the mailserver key of the ocen.mail.properties set.
          Properties props = PropertiesLoader.getInstance().getProperties("ocen.mail.properties");
          String sHost = props.getProperty("mailserver");

          List address = new ArrayList();
          List lMails = new ArrayList();

          // This inner catch turns every failure while expanding recipients, sending or recording
          // recipients into MailNotSent. Address and messaging errors raised in here never reach
          // the outer specific catches, and the outer generic catch re-wraps the resulting
          // BusinessRuleException with the same message.
          try{
      	    // getReceiversGroup, getReceiversId and getReceivers are read as parallel lists up to
      	    // getnumReceivers. A group flag of "1" means the id is a mail group that is expanded
      	    // to its member addresses; any other flag means the address in getReceivers is used as
      	    // is.
      	    for(int i = 0; i < reportData.getnumReceivers(); i++){
      	    	if(reportData.getReceiversGroup().get(i).toString().equals("1")){
    				address = obtainMailsToGroups(conn, reportData.getReceiversId().get(i).toString());

    				for ( int j = 0; j < address.size(); j++ ) {
    					lMails.add(address.get(j));
    				}
    			}else{
    				lMails.add(reportData.getReceivers().get(i));
    			}
      	    }
      	    // Sending happens before recipients are recorded. If insertUsuarioInforme then fails,
      	    // the mail has already gone while the caller still gets MailNotSent.
      	    CenOpeReportHelper.sendMail(sHost,
                                        lMails,
                                        reportData.getSender(),
                                        reportData.getSubject(),
                                        reportData.getBody(),
                                        vFiles);

          insertUsuarioInforme(conn, reportData, header);


				  }catch(Exception e){
					  throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
                                        getString("MailNotSent"),
                                        -100);
				  }

        }
        catch (AddressException aex)
        {
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
                                          getString("WrongEmailAddress"),
                                          -100);
        }
        catch (MessagingException mex)
        {
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
                                          getString("MailNotSent"),
                                          -100);
        }
        catch (Exception e)
        {
          throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).
                  getString("MailNotSent"),
                  -100);
        }
      }

	/**
	 * Collects the addresses of all mail entries belonging to one mail group through a subquery on
	 * CENBDT_CORREO_GRUPOS_DET. A null group gives an empty list. Single quotes in the group id
	 * are doubled so the value stays within its SQL string literal.
	 */
	private static List obtainMailsToGroups(Connection conn, String codGrupos)
		throws SQLException
	{
	    CenbdtCorreoElectronico pList = null;
	    List lReceivers = new ArrayList();

	    List vList = null;

		if ( codGrupos != null ) {
			vList = CenbdtCorreoElectronico.search(conn, " ID_CORREO_ELECTRONICO IN (SELECT ID_CORREO_ELECTRONICO FROM CENBDT_CORREO_GRUPOS_DET WHERE ID_CORREO_GRUPO = '"+codGrupos.replace("'", "''")+"')", "");

		   if ( !vList.isEmpty() ) {
			   for ( int j = 0; j < vList.size(); j++ ) {
				   pList = (CenbdtCorreoElectronico)vList.get(j);
				   lReceivers.add(pList.getDireccionCorreo());
			   }
		   }
		}

		return lReceivers;
	}

		/**
		 * Runs the same group lookup as obtainMailsToGroups but collects each member's user code
		 * instead of the address. insertUsuarioInforme uses it so that group recipients are
		 * recorded per user.
		 */
		private static List obtainUserToMailsToGroups(Connection conn, String codGrupos)
		throws SQLException
		{
			CenbdtCorreoElectronico pList = null;
			List lReceivers = new ArrayList();

			List vList = null;

			if ( codGrupos != null ) {
				vList = CenbdtCorreoElectronico.search(conn, " ID_CORREO_ELECTRONICO IN (SELECT ID_CORREO_ELECTRONICO FROM CENBDT_CORREO_GRUPOS_DET WHERE ID_CORREO_GRUPO = '"+codGrupos.replace("'", "''")+"')", "");

				if ( !vList.isEmpty() ) {
					for ( int j = 0; j < vList.size(); j++ ) {
						pList = (CenbdtCorreoElectronico)vList.get(j);
				   	lReceivers.add(pList.getCodUsuario());
					}
				}
			}

			return lReceivers;
		}


  /**
   * Builds a multipart message whose first part is the text and then adds one attachment per
   * objSend entry. strName and strTypeMime are read at the same indexes as objSend, so they must
   * be at least as long.
   */
  private static void sendMail(String strHost,
                               List vDestination,
                               String strSource,
                               String strSubject,
                               String strText,
                               String[] objSend,
                               String[] strName,
                               String[] strTypeMime)
    throws MessagingException,
           AddressException
	{

     Properties system = System.getProperties();
     // The host is written into the JVM-wide system properties, so it stays set for any later
     // Session built from them.
     system.put(_STR_HOST_SMTP, strHost);
     Session objSession = Session.getInstance(system, null);


     MimeMessage message = new MimeMessage(objSession);

     message.setFrom(new InternetAddress(strSource));



   int li_size = vDestination.size();

   for ( int i = 0; i < li_size; i++ ) {
      // Every destination becomes a TO recipient; a malformed address throws AddressException
      // before anything is sent.
      message.addRecipient(Message.RecipientType.TO, new InternetAddress((String)vDestination.get(i)));
	}

     // A null subject or body is replaced with the empty string.
     if (strSubject != null)
     {
       message.setSubject(strSubject);
     }
     else
     {
       message.setSubject(_CADENA_VACIA);
     }

     MimeBodyPart mbp1 = new MimeBodyPart();

     if (strText != null)
       mbp1.setText(strText);
     else
       mbp1.setText(_CADENA_VACIA);

     MimeMultipart mp = new MimeMultipart();
     mp.addBodyPart(mbp1);

     if (objSend != null)
     {
       int liMax = objSend.length;
       for (int i = 0; i < liMax; i++)
       {
         MimeBodyPart mbp = new MimeBodyPart();
         DataSource dataSource = null;

         // The first attachment wraps the string directly in a DataHandler with its MIME type,
         // which relies on a content handler for that type. Later ones go through
         // ByteArrayDataSource instead.
         if(i == 0)
         {
           mbp.setDataHandler(new DataHandler(objSend[0],strTypeMime[0]));

           // An empty name becomes the default file name literal; a null name throws
           // NullPointerException on equals.
           if(strName[0].equals(_CADENA_VACIA)){
				mbp.setFileName(_DEFAULT_FILE_NAME);
	   		}else{
       	  		mbp.setFileName(strName[0]);
	   		}
           mp.addBodyPart(mbp);
         }
         else
         {
           dataSource =
             new ByteArrayDataSource(objSend[i], strTypeMime[i]);

           mbp.setDataHandler(new DataHandler(dataSource));

           if(strName[i].equals(_CADENA_VACIA)){
				  mbp.setFileName(_DEFAULT_FILE_NAME);
			}else{
			   mbp.setFileName(strName[i]);
			}

           mp.addBodyPart(mbp);
         }
       }
     }

     message.setSentDate(new Date());
     message.setContent(mp);

     // Errors from Transport.send are printed and swallowed, so the method returns normally even
     // when delivery failed. The declared exceptions can only come from building the message.
     try{
       Transport.send(message);
     } catch(Exception e){
		e.printStackTrace();
	 }




  }


    /**
     * Reads the DOC_BYTES binary column of one document stored in the database into a new
     * in-memory stream through CampoBinarioOracle.
     */
    private static ByteArrayOutputStream getIntroConclFields(String id_document, Connection conn)
    throws SQLException, Exception
  {
	CampoBinarioOracle pCB = new CampoBinarioOracle();

    ByteArrayOutputStream out = new ByteArrayOutputStream();

    String ls_condition = null;

    // The id is trimmed and parsed as a long before being concatenated, so only a number reaches
    // the condition. For example, " 42 " gives ID_DOCUM =42 and TIPO_ALMACENAMIENTO = 'BD', and a
    // non-numeric id throws NumberFormatException.
    ls_condition = _FIELD_ID_DOCUM + Long.parseLong(id_document.trim()) + " and " + _TYPE_DOCUM;

	pCB.obtenerCampoBinario(out,conn, _TABLE_NAME, _FIELD_CONCL, ls_condition );

    return out;
  }


  /**
   * Returns the stored NOMBRE_FICHERO of a document kept in the database, or the empty string when
   * no row matches. The id is bound as a string parameter.
   */
  private static String getNameFile(String id_document, Connection conn)
    throws SQLException
  {
    String ls_return = _CADENA_VACIA;
    String ls_condition = null;
    String sQuery = _CADENA_VACIA;

    ls_condition = _FIELD_ID_DOCUM + " ? and " + _TYPE_DOCUM;

    sQuery = "SELECT NOMBRE_FICHERO FROM CENBDT_DOCUMENTOS WHERE " +
      ls_condition;

    PreparedStatement myStatement = conn.prepareStatement(sQuery);
    try
    {
      myStatement.setString(1, id_document);
      ResultSet ls_rs = myStatement.executeQuery();
      if ( ls_rs.next() )
      {
        ls_return = ls_rs.getString("NOMBRE_FICHERO");
      }
      // The result set is closed inside the try, while the statement is closed in finally whether
      // or not the query succeeded.
      ls_rs.close();
    }
    finally
    {
      myStatement.close();
    }

    return ls_return;
  }

  /**
   * Reads the record by its id using CenopeDereDescargos.read and returns that result unchanged.
   */
  public static CenopeDereDescargos existDere(Connection conn, long lcod_desc) throws SQLException{
     CenopeDereDescargos desc = CenopeDereDescargos.read(conn,lcod_desc);
     return desc;
  }

  /**
   * Applies a requested state change to the stored record. It copies the change time, user, lock
   * and state, plus the extra fields for the rejected-with-alternative state, then updates. After
   * a successful update it inserts a comment, writes the new comment id back with a second update,
   * and inserts a history row. The result is the history insert's result, or false when descDb is
   * null or the first update fails.
   */
  public static boolean changerStatusDescargosRed( Connection conn,
                                                   CenopeDereDescargos descDb,
                                                   CenOpeDereData descRq,
                                                   ResourceBundle errorBundle)
         throws
            GcgcCorruptedRegisterException,
            GcqsQuerySystemException,
            SQLException,
            BusinessRuleException
    {

      Timestamp fechaActual = null;
      long lCodNewEstado = 0l;
      boolean booRet = false;

      try {
          if(descDb != null){
              // The request's change time becomes the record's update timestamp; a null change
              // time throws here and is swallowed by the Throwable catch below.
              fechaActual = new Timestamp(descRq.getFecHorCambio().getTime());
              descDb.setFecHorActExtended(new java.sql.Date(fechaActual.getTime()));

              lCodNewEstado = descRq.getIdDereEstado();
              descDb.setCodUsuarioAct(descRq.getCodUsuarioAct());
              // The request's optimistic lock value is set on the stored record before update, so
              // the update runs with the lock the client last saw.
              descDb.setOptimistLock(descRq.getOptimistLock());
              descDb.setIdDereEstado(lCodNewEstado);
              descDb.setCodUsuCambio(descRq.getCodUsuCambio());
              if(lCodNewEstado == _ESTADO_RECHAZADO_CON_ALTERNATIVA ){
                descDb.setCodRepos(String.valueOf(descRq.getCodRepos()));
				if(descRq.getFecHorIniRepos() != null)
					descDb.setFecHorIniReposExtended(descRq.getFecHorIniRepos());
				else
					descDb.setNullFecHorIniRepos();
				if(descRq.getFecHorFinRepos() != null)
					descDb.setFecHorFinReposExtended(descRq.getFecHorFinRepos());
				else
					descDb.setNullFecHorFinRepos();
				descDb.setNumMinRepEmerg(descRq.getNumMinRepEmerg());
				descDb.setFecHorIniExtended(descRq.getFecHorIni());
				descDb.setFecHorFinExtended(descRq.getFecHorFin());
				descDb.setDesTrabajoARealizar(descRq.getTrabajo());
				descDb.setAgente(descRq.getAgente());
				descDb.setGeneracionAfectada(descRq.getGeneracion());
			  }
              booRet = descDb.update(conn);

              Log.getInstance().trace("Inicio:" +descDb.getFecHorIniRepos());
              Log.getInstance().trace("Fin:" +descDb.getFecHorFinRepos());

              if(booRet){
                  Log.getInstance().trace("Ha actualizado el descargo");
                  // The flag is reset so the comment insert's result alone decides whether to
                  // continue.
                  booRet = false;
                  String sTexto = ((CenOpeResourceBundle)errorBundle).getString("IngeDegeCommentChangeStatus");
                  // insertComentDere uses the request's own comment text when it is non-empty and
                  // otherwise the IngeDegeCommentChangeStatus bundle text. It also stores the new
                  // comment id on descRq.
                  booRet = insertComentDere(conn, descRq, sTexto);
                  if(!booRet){
                    Log.getInstance().trace("Error: Insertar comentarios");
                    Object[] errores = {((CenOpeResourceBundle)errorBundle).getString("OutageComment"),
                                     ((CenOpeResourceBundle)errorBundle).getString("Insert")};
                    throw new BusinessRuleException(
                        ((CenOpeResourceBundle)errorBundle).getString("ErrorMakeingActionIn",errores),
                        -100
                    );
                  }else{
                      Log.getInstance().trace("Ha insertado comentarios");
                      // The second update links the record to the comment just created. Its return
                      // value is not checked.
                      descDb.setIdDereComentario(descRq.getIdDereComentario());
                      descDb.update(conn);

                      // Unlike the caller, the history step passes the record as updated here, so
                      // fields taken from descDb reflect the new state.
                      booRet = insertarHistoricoCambios(conn, descRq, descDb);
                  }
			  }
			 }

      }catch ( BusinessRuleException e ) {
          throw e;
      }catch ( SQLException e ) {
          throw e;
      }catch ( Throwable t ) {
          return booRet;

	  }
      return booRet;
    }


	/**
	 * Writes one CenopeDereCambiosDesc snapshot of the record's state change. Audit fields, state
	 * and change user come from the request. Start and end times come from the request when
	 * present and otherwise from the stored record. The repos dates come from whichever side the
	 * state test below selects, and the remaining descriptive fields come from the stored record.
	 */
	public static boolean insertarHistoricoCambios(Connection conn, CenOpeDereData refDescargoData,
												   CenopeDereDescargos refDescargo)
    throws SQLException,
		   GcqsQuerySystemException
	{
		boolean booRet = false;
		long    lIdDereComentario = 0l;
		GcqsQuerySystem querySystem = null;
		List vecArgs = new Vector(_INITIAL_CAPACITY);
		List vecArgsList = new Vector(_INITIAL_CAPACITY);
		List vecResults = new Vector(_INITIAL_CAPACITY);
		List vecAux = new Vector(_INITIAL_CAPACITY);
		ResultSet rset = null;

		try{
			String sMethodName = "CENOPE_MET_DERE_COMENTARIO_DESCARGO";
			// The query takes a single argument list holding the record id as text.
			vecArgs.add(String.valueOf(refDescargoData.getIdDereDescargo()));
			vecArgsList.add(vecArgs);

			querySystem = new GcqsQuerySystem(sMethodName, (Vector) vecArgsList,
											  refDescargoData.getUser().getId(), refDescargoData.getUser().getName(),
											  refDescargoData.getProfile().getId(), refDescargoData.getLanguage().getLanguageCode(),
											  refDescargoData.getCountry().getCountryCode() );

			querySystem.setConnection(conn);
			querySystem.execute();

			vecResults = querySystem.getResults();
			// Entry 1 of the first result block holds the ResultSet of the query.
			vecAux = (Vector)vecResults.get(0);
			rset = (ResultSet)vecAux.get(1);

			// When several rows come back, the value left is the ID_COMENTARIO of the last row
			// read.
			while (rset.next())
				lIdDereComentario = rset.getLong("ID_COMENTARIO");

			CenopeDereCambiosDesc refCambios = new CenopeDereCambiosDesc();

			refCambios.setCodUsuarioAct( refDescargoData.getCodUsuarioAct() );
			refCambios.setFecHorActExtended( refDescargoData.getFecHorAct() );
			refCambios.setIdDereDescargo( refDescargoData.getIdDereDescargo() );
			refCambios.setFecHorCambioExtended( refDescargoData.getFecHorAct() );
			refCambios.setGeneracion(refDescargo.getGeneracionAfectada());

			if (refDescargo.getCodRepos() == null)
				refCambios.setNullCodRepos();
			else
				refCambios.setCodRepos(refDescargo.getCodRepos());


			// In the state matched by the read-state constant the repos window is copied from the
			// stored record; in any other state it comes from the request. A null date on the
			// chosen side is written as NULL.
			if(refDescargoData.getIdDereEstado() == _READ_STATE){
				Log.getInstance().trace("Se mete por 1");
				Log.getInstance().trace("Inicio:" +refDescargo.getFecHorIniRepos());
				Log.getInstance().trace("Fin:" +refDescargo.getFecHorFinRepos());
				if(refDescargo.getFecHorIniRepos() == null)
					refCambios.setNullFecHorIniRepos();
				else
					refCambios.setFecHorIniReposExtended( refDescargo.getFecHorIniRepos() );

				if (refDescargo.getFecHorFinRepos() == null)
					refCambios.setNullFecHorFinRepos();
				else
					refCambios.setFecHorFinReposExtended( refDescargo.getFecHorFinRepos() );
			}else {
				Log.getInstance().trace("Se mete por 2");
				Log.getInstance().trace("Inicio que lee:" +refDescargoData.getFecHorIniRepos());
				 if(refDescargoData.getFecHorIniRepos() == null)
					 refCambios.setNullFecHorIniRepos();
				 else
					 refCambios.setFecHorIniReposExtended(refDescargoData.getFecHorIniRepos());
				 if (refDescargoData.getFecHorFinRepos() == null)
					 refCambios.setNullFecHorFinRepos();
				 else
					 refCambios.setFecHorFinReposExtended(refDescargoData.getFecHorFinRepos());


			}




			// A missing request time falls back to the stored one, and the planned and executed
			// columns always receive the same value. For example, a null request start with a
			// stored start of 08:00 writes 08:00 to both FecHorIni and FecHorIniEjec.
			if (refDescargoData.getFecHorIni() == null){
				if(refDescargo.getFecHorIni() != null){
					refCambios.setFecHorIniExtended(refDescargo.getFecHorIni());
					refCambios.setFecHorIniEjecExtended(refDescargo.getFecHorIni());
				}else{
					refCambios.setNullFecHorIni();
					refCambios.setNullFecHorIniEjec();
				}
			}else{
				refCambios.setFecHorIniExtended( refDescargoData.getFecHorIni() );
				refCambios.setFecHorIniEjecExtended(refDescargoData.getFecHorIni());
			}
			if (refDescargoData.getFecHorFin() == null){
				if(refDescargo.getFecHorFin() != null){
					refCambios.setFecHorFinExtended(refDescargo.getFecHorFin());
					refCambios.setFecHorFinEjecExtended(refDescargo.getFecHorFin());
				}else{
					refCambios.setNullFecHorFin();
					refCambios.setNullFecHorFinEjec();
				}
			}else{
				refCambios.setFecHorFinExtended( refDescargoData.getFecHorFin() );
				refCambios.setFecHorFinEjecExtended(refDescargoData.getFecHorFin());
			}

			// Zero emergency minutes is written as NULL, so a real zero cannot be told apart from
			// an unset value in the history row.
			if (refDescargo.getNumMinRepEmerg() == 0)
				refCambios.setNullNumMinRepEmerg();
			else
				refCambios.setNumMinRepEmerg( refDescargo.getNumMinRepEmerg() );

			if (refDescargo.getDesTrabajoARealizar() == null)
				refCambios.setNullDesTrabajoARealizar();
			else
				refCambios.setDesTrabajoARealizar( refDescargo.getDesTrabajoARealizar() );

			refCambios.setCodUsuCambio( refDescargoData.getCodUsuCambio() );

			if (refDescargo.getPosicion() == null)
				refCambios.setNullPosicion();
			else
				refCambios.setPosicion( refDescargo.getPosicion() );

			if (refDescargo.getAgente() == null)
				refCambios.setNullAgente();
			else
				refCambios.setAgente( refDescargo.getAgente() );

			refCambios.setIdDereEstado( refDescargoData.getIdDereEstado() );
			refCambios.setIdDereComentario(refDescargo.getIdDereComentario());

      		// newId must run before insert so the row carries its generated key.
      		refCambios.newId(conn);

			booRet = refCambios.insert(conn);

			// The record's comment id is copied back onto the request object, so the caller sees
			// the comment the history row points to.
			refDescargoData.setIdDereComentario(refDescargo.getIdDereComentario());

       }
       finally{
            // The result set and the query's statements are released on both success and failure
            // paths.
            rset.close();
			if ( querySystem != null )
				querySystem.closeStatements();
       }

       return booRet;
	}


	/**
	 * Inserts one comment row for the request's record and returns the insert result. The comment
	 * timestamp and the audit timestamp both come from the request's FecHorAct.
	 */
	public static boolean insertComentDere(Connection conn, CenOpeDereData descAltaReg,
                                                                                                                String sComentario) throws SQLException{

		boolean booRet = false;

		CenopeDereComentarios descDb = new CenopeDereComentarios();

		descDb.setIdDereDescargo(descAltaReg.getIdDereDescargo());

		descDb.setFecHorComentarioExtended(new java.sql.Date(descAltaReg.getFecHorAct().getTime()));
		descDb.setCodUsuarioComentario(descAltaReg.getCodUsuarioComentario());

		// Example: a null or "" request comment stores sComentario, while "late crew" stores "late
		// crew".
		if (descAltaReg.getDesComentario() != null && descAltaReg.getDesComentario().compareTo(_CADENA_VACIA) != 0)
			descDb.setDesComentario(descAltaReg.getDesComentario());
        else
			descDb.setDesComentario(sComentario);

		descDb.setFecHorActExtended( descAltaReg.getFecHorAct() );
		descDb.setCodUsuarioAct( descAltaReg.getCodUsuarioAct() );
		descDb.setUpdateProgram("CenOpeDereHelper.insertComentDere");

		// The key must be generated before insert; the new id is then copied onto descAltaReg so
		// the caller can link the record to this comment.
		descDb.newId(conn);
		booRet = descDb.insert(conn);

		descAltaReg.setIdDereComentario(descDb.getIdDereComentario());
        return booRet;
	}




	/**
	 * Writes logbook entries for a state change, but only for option codes 20 and 30; any other
	 * option returns without writing. The dispatch flag comes from the state's IndRelatorioDg. The
	 * central flag comes from the state configuration for the request's associated node, while
	 * group entries go to the record's central node. Dispatch entries are written before group
	 * entries.
	 */
	public static void insertRegisterEventLog(Connection conn, int opcion, CenopeDereDescargos refDescargo,
											  CenOpeDereData entrada, CenOpeRqHeaderData data,
			      							  ResourceBundle errorBundle)
		throws IllegalArgumentException,
			   SQLException,
			   BusinessRuleException,
			   InvalidResult,
			   GcqsQuerySystemException,
			   InvalidRequest
	{
		String sCodInstalacion = _CADENA_VACIA;

		CenOpeRelaApuntesData relaApuntes = null;
		CenopeDereEstadosGen estadosGen = null;
		long lIdDereEstado;
		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;

		boolean bInsertRelatorioCentral = false;
		boolean bInsertRelatorioDespacho = false;
		try{

		     lIdDereEstado = entrada.getIdDereEstado();
		     estadosGen = CenopeDereEstadosGen.read(conn,lIdDereEstado);
		     if (estadosGen.getIndRelatorioDg())
		     	bInsertRelatorioDespacho = true;


			sCodInstalacion = entrada.getCodNodoAsociado();
			bInsertRelatorioCentral = insertRelatorioCentral(conn,entrada.getIdDereEstado(), sCodInstalacion);

			switch (opcion){
				case 20:
				case 30:
				{
					if ( bInsertRelatorioDespacho ) {
						// The entry is built at most once and shared by both writes. The group
						// write therefore reuses the object after insertDGLogBook has set its
						// CodInstalacion and CodEquipoAfectado, and only CodInstalacion is
						// replaced there.
						if (relaApuntes == null)
							relaApuntes = setDataLogBook( conn, errorBundle, refDescargo, data );
						insertDGLogBook( data,errorBundle, relaApuntes, refDescargo );
					}
					if ( bInsertRelatorioCentral ) {
						if (relaApuntes == null)
							relaApuntes = setDataLogBook( conn, errorBundle, refDescargo, data );
						insertLogBookGroups( data, relaApuntes, refDescargo.getCodNodoCentral() );
					}
				}
				break;
				default :
				{
				    return;
				}
			}

		}
		finally
		{

			if (rs != null) rs.close();
			if (querySystem != null) querySystem.closeStatements();
		}
	}


	/**
	 * Same decision as the other overload but driven entirely by the stored record: its state and
	 * its central node choose both flags, and there is no option filter. Group entries are written
	 * before the dispatch entry, and the entry object is built once and reused.
	 */
	public static void insertRegisterEventLog(ExecuteObject object,
			CenopeDereDescargos pCenopeDereDescargos)
		throws IllegalArgumentException,
			   SQLException,
			   BusinessRuleException,
			   InvalidResult,
			   GcqsQuerySystemException,
			   InvalidRequest
	{

		boolean bInsertRelatorioCentral = false;
		boolean bInsertRelatorioDespacho = false;
		CenopeDereEstadosGen pCenopeDereEstadosGen = null;
		long lIdDereEstado = -1;
		Connection conn = null;

		CenOpeRelaApuntesData relaApuntes = null;

		conn = object.getConnection();


		 lIdDereEstado = pCenopeDereDescargos.getIdDereEstado();
		 pCenopeDereEstadosGen = CenopeDereEstadosGen.read(conn,lIdDereEstado);
		 if (pCenopeDereEstadosGen.getIndRelatorioDg())
		 	bInsertRelatorioDespacho = true;

		bInsertRelatorioCentral = insertRelatorioCentral(conn,lIdDereEstado, pCenopeDereDescargos.getCodNodoCentral());

		if (bInsertRelatorioCentral) {
			relaApuntes = setDataLogBook( object, pCenopeDereDescargos );
			insertLogBookGroups( relaApuntes, pCenopeDereDescargos.getCodNodoCentral(), object );
		}
		if ( bInsertRelatorioDespacho ) {
			if (relaApuntes == null)
				relaApuntes = setDataLogBook( object, pCenopeDereDescargos );
			insertDGLogBook( object, relaApuntes, pCenopeDereDescargos );
		}
	}


   /**
    * Builds a logbook entry of type DR for the record. Its end time is the record's end time, or
    * FecHorAct when there is none, and its entry and start times are the system date from
    * CenOpeComunHelper. The description joins bundle labels with values in the pattern:
    * AssociatedNode label, node name, Code label, user code, Status label, state text, and then
    * optional WorkToDo and Voltage parts.
    */
   public static CenOpeRelaApuntesData setDataLogBook (ExecuteObject object,
			CenopeDereDescargos pCenopeDereDescargos)
		throws IllegalArgumentException,
			   SQLException,
			   BusinessRuleException,
			   InvalidResult,
			   GcqsQuerySystemException,
			   InvalidRequest
	{
	    CenOpeRelaApuntesData relaApuntes = null;
	    List vecDesc = null;
		List vecDescGrupos = null;

		String sNombreInstalacion = _CADENA_VACIA;
		String sTrabajo = _CADENA_VACIA;

		StringBuffer sDesc = new StringBuffer(_INITIAL_CAPACITY);
		String sCode = _CADENA_VACIA;
		long lIdDereEstado = -1;
		CenopeDereEstadosGen pCenopeDereEstadosGen = null;
		ResourceBundle errorBundle = object.getBundle();

		Connection conn = object.getConnection();
		// A header is built from the request and connection for the system date. A second header
		// is built the same way for the element lookup below.
		CenOpeRqHeaderData data = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());

        relaApuntes = new CenOpeRelaApuntesData();
   		relaApuntes.setCodTipoApunte("DR");
		relaApuntes.setIdRelaEstados(pCenopeDereDescargos.getIdDereEstado());

		if(pCenopeDereDescargos.getFecHorFin() != null)
			relaApuntes.setFecHorFinExtended(new java.sql.Date(pCenopeDereDescargos.getFecHorFin().getTime()));
		else
			relaApuntes.setFecHorFinExtended(pCenopeDereDescargos.getFecHorAct());
		relaApuntes.setFecHorApunteExtended(CenOpeComunHelper.getSystemDate(data));
		relaApuntes.setFecHorIniExtended(CenOpeComunHelper.getSystemDate(data));
		relaApuntes.setCodUsuario(pCenopeDereDescargos.getCodUsuarioAct());


		relaApuntes.setIdApunteAux(pCenopeDereDescargos.getIdDereDescargo());

		vecDesc = CenOpeComunHelper.getElementDesc(pCenopeDereDescargos.getCodNodoCentral(),
												   new CenOpeRqHeaderData(object.getRequest(), object.getConnection()));
		// The installation name is the first value of the second list returned by getElementDesc.
		vecDescGrupos = (Vector) vecDesc.get(1);

        sNombreInstalacion = (String) vecDescGrupos.get(0);
		Log.getInstance().trace("Instalacion================> "+sNombreInstalacion);
		sDesc.append(((CenOpeResourceBundle)errorBundle).getString("AssociatedNode"));
		sDesc.append(": ");
		sDesc.append(sNombreInstalacion);
		sDesc.append(" ");
		sCode = pCenopeDereDescargos.getCodDereDescargosUsu();

		sDesc.append(((CenOpeResourceBundle)errorBundle).getString("Code"));
		sDesc.append(": ");
		sDesc.append(sCode);
		sDesc.append(" ");
		sDesc.append(((CenOpeResourceBundle)errorBundle).getString("Status"));
		sDesc.append(": ");

		lIdDereEstado = pCenopeDereDescargos.getIdDereEstado();
		pCenopeDereEstadosGen = CenopeDereEstadosGen.read(conn,lIdDereEstado);
		sDesc.append(pCenopeDereEstadosGen.getDesEstado());
		// Work text is appended only when the record does not mark it null and it is non-empty.
		// For example, with tension 220 and no work text, the description ends with the Status
		// label, the state text, the Voltage label and "220 KV".
		if (!pCenopeDereDescargos.isNullDesTrabajoARealizar())
			sTrabajo = pCenopeDereDescargos.getDesTrabajoARealizar();
		if ( !sTrabajo.equals("") ) {
			sDesc.append(" ");
			sDesc.append(((CenOpeResourceBundle)errorBundle).getString("WorkToDo"));
			sDesc.append(": ");
			sDesc.append(sTrabajo);
		}
		if (!pCenopeDereDescargos.isNullTension()) {
			sDesc.append(" ");
			sDesc.append(((CenOpeResourceBundle)errorBundle).getString("Voltage"));
			sDesc.append(": ");
			sDesc.append(pCenopeDereDescargos.getTension());
			sDesc.append(" KV");
		}
	    relaApuntes.setDesApunte(sDesc.toString());
		relaApuntes.setIdApunteAux(pCenopeDereDescargos.getIdDereDescargo());
        return relaApuntes;
	}


   /**
    * Same entry as the ExecuteObject overload, except that the entry and start times come from the
    * record's FecHorAct instead of the system date. The caller supplies the connection, bundle and
    * header.
    */
   public static CenOpeRelaApuntesData setDataLogBook (Connection conn, ResourceBundle errorBundle,
   		CenopeDereDescargos pCenopeDereDescargos, CenOpeRqHeaderData data)
		throws IllegalArgumentException,
			   SQLException,
			   BusinessRuleException,
			   InvalidResult,
			   GcqsQuerySystemException,
			   InvalidRequest
	{
	    CenOpeRelaApuntesData relaApuntes = null;
	    List vecDesc = null;
		List vecDescGrupos = null;

		String sNombreInstalacion = _CADENA_VACIA;
		String sTrabajo = _CADENA_VACIA;
		StringBuffer sDesc = new StringBuffer(_INITIAL_CAPACITY);
		String sCode = _CADENA_VACIA;

		long lIdDereEstado = -1;
		CenopeDereEstadosGen pCenopeDereEstadosGen = null;

        relaApuntes = new CenOpeRelaApuntesData();
   		relaApuntes.setCodTipoApunte("DR");
		relaApuntes.setIdRelaEstados(pCenopeDereDescargos.getIdDereEstado());

		if(pCenopeDereDescargos.getFecHorFin() != null)
			relaApuntes.setFecHorFinExtended(new java.sql.Date(pCenopeDereDescargos.getFecHorFin().getTime()));
		else
			relaApuntes.setFecHorFinExtended(pCenopeDereDescargos.getFecHorAct());
		relaApuntes.setFecHorApunteExtended(pCenopeDereDescargos.getFecHorAct());
		relaApuntes.setFecHorIniExtended(new java.sql.Date(pCenopeDereDescargos.getFecHorAct().getTime()));
		relaApuntes.setCodUsuario(pCenopeDereDescargos.getCodUsuarioAct());


		relaApuntes.setIdApunteAux(pCenopeDereDescargos.getIdDereDescargo());

		vecDesc = CenOpeComunHelper.getElementDesc(pCenopeDereDescargos.getCodNodoCentral(), data);
		vecDescGrupos = (Vector) vecDesc.get(1);

        sNombreInstalacion = (String) vecDescGrupos.get(0);
		sDesc.append(((CenOpeResourceBundle)errorBundle).getString("AssociatedNode"));
		sDesc.append(": ");
		sDesc.append(sNombreInstalacion);
		sDesc.append(" ");
		sCode = pCenopeDereDescargos.getCodDereDescargosUsu();

		sDesc.append(((CenOpeResourceBundle)errorBundle).getString("Code"));
		sDesc.append(": ");
		sDesc.append(sCode);
		sDesc.append(" ");
		sDesc.append(((CenOpeResourceBundle)errorBundle).getString("Status"));
		sDesc.append(": ");

		lIdDereEstado = pCenopeDereDescargos.getIdDereEstado();
		pCenopeDereEstadosGen = CenopeDereEstadosGen.read(conn,lIdDereEstado);
		sDesc.append(pCenopeDereEstadosGen.getDesEstado());
		if (!pCenopeDereDescargos.isNullDesTrabajoARealizar())
		    sTrabajo = pCenopeDereDescargos.getDesTrabajoARealizar();
		if ( !sTrabajo.equals("") ) {
			sDesc.append(" ");
			sDesc.append(((CenOpeResourceBundle)errorBundle).getString("WorkToDo"));
			sDesc.append(": ");
			sDesc.append(sTrabajo);
		}
		if (!pCenopeDereDescargos.isNullTension()) {
			sDesc.append(" ");
			sDesc.append(((CenOpeResourceBundle)errorBundle).getString("Voltage"));
			sDesc.append(": ");
			sDesc.append(pCenopeDereDescargos.getTension());
			sDesc.append(" KV");
		}
	    relaApuntes.setDesApunte(sDesc.toString());
		relaApuntes.setIdApunteAux(pCenopeDereDescargos.getIdDereDescargo());
        return relaApuntes;
	}


	/**
	 * Finds the node the entry's user is connected to and the type of that node, read as the first
	 * and second values of the first row. A group-type node receives one entry. Otherwise one
	 * entry is inserted per group row returned for the central node, using the same entry object
	 * with only CodInstalacion changed each time.
	 */
	public static void insertLogBookGroups (CenOpeRelaApuntesData relaApuntes, String strCodNodoCentral,
                                                                                                            ExecuteObject object)
		throws IllegalArgumentException,
			   SQLException,
			   BusinessRuleException,
			   InvalidResult,
			   GcqsQuerySystemException,
			   InvalidRequest
    {
        List liQuery = null;
        List liRows = null;
        Object[] obj_row = null;

        String strConnetedNodeUser = null;
        String strCodeElementType = null;
        Object[][] obQueryValue = new Object[1][1];

		CenOpeRelaHelper helper = new CenOpeRelaHelper();
		CenOpeRqHeaderData data = null;

		obQueryValue[0][0] = relaApuntes.getCodUsuario();
	    liQuery = CenOpeQueryHelper.callQuerySystem(obQueryValue,
                "CENOPE_MET_DERE_GET_NODE_CONNECTION_USER", object, object.getConnection());
        liRows = (Vector) liQuery.get(0);
        // Reads row 0 without checking the row count, so the user lookup must return at least one
        // row.
        obj_row = (Object[]) liRows.get(0);
        strConnetedNodeUser = (String) obj_row[0];
        strCodeElementType = (String) obj_row[1];

		data = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());

		if (strCodeElementType.equals(_COD_GROUP)){
			relaApuntes.setCodInstalacion(strConnetedNodeUser);
			helper.insertRelaApuntes(data,relaApuntes);
		}else{

			obQueryValue = new Object[1][1];
			obQueryValue[0][0] = strCodNodoCentral;

			liQuery = CenOpeQueryHelper.callQuerySystem(obQueryValue,
						"CENOPE_MET_DERE_OBTAIN_GROUPS",
						object, object.getConnection());

			liRows = (Vector) liQuery.get(0);

			// Example: a central node whose group query returns ids 11 and 12 gives two inserts,
			// with CodInstalacion "11" and then "12".
			for (int i = 0; i < liRows.size(); i++) {
				obj_row = (Object[]) liRows.get(i);
				relaApuntes.setCodInstalacion(obj_row[0]+"");
				helper.insertRelaApuntes(data,relaApuntes);
			}
		}
	}


	/**
	 * Same routing as the ExecuteObject overload, but it runs the two named queries through
	 * GcqsQuerySystem on the header's connection. Results are read by column name:
	 * ELEMENTO_BDI_INI and COD_TIPO_ELEMENTO for the user's node, and ID_SECUENCIAL_ELEMENTOS for
	 * each group.
	 */
	public static void insertLogBookGroups (CenOpeRqHeaderData data, CenOpeRelaApuntesData relaApuntes, String strCodNodoCentral)
		throws IllegalArgumentException,
			   SQLException,
			   BusinessRuleException,
			   InvalidResult,
			   GcqsQuerySystemException,
			   InvalidRequest
    {
        List liQuery = null;
        List liRows = null;

        String strConnetedNodeUser = null;
        String strCodeElementType = null;

		CenOpeRelaHelper helper = new CenOpeRelaHelper();


		String sCodUsuario = relaApuntes.getCodUsuario();
		String sMetodo = "CENOPE_MET_DERE_GET_NODE_CONNECTION_USER";
		List vArguments = new Vector(1);
		List vArgumentsForQuery = new Vector(1);
		GcqsQuerySystem querySystem = null;

		try{
			vArgumentsForQuery.add(sCodUsuario);
			vArguments.add(vArgumentsForQuery);

			querySystem = new GcqsQuerySystem( sMetodo,
											  (Vector) vArguments, data.getUser().getId(), data.getUser().getName(),
											  data.getProfile().getId(), data.getLanguage().getLanguageCode(),
											  data.getCountry().getCountryCode());
			querySystem.setConnection(data.getConn());
			querySystem.execute();

			liQuery = querySystem.getResults();
			liRows = (Vector) liQuery.get(0);

			ResultSet rs;

			// Entry 1 of the result block is the ResultSet when the query produced one. Only the
			// first row is used for the user's node.
			if (liRows.get(1) != null) {
				rs = (ResultSet)liRows.get(1);
				if (rs.next()){
					strConnetedNodeUser = rs.getString("ELEMENTO_BDI_INI");
					strCodeElementType = rs.getString("COD_TIPO_ELEMENTO");
				}
				if (rs!=null) rs.close();
			}

			if (strCodeElementType.equals(_COD_GROUP)) {
				relaApuntes.setCodInstalacion(strConnetedNodeUser);
				helper.insertRelaApuntes(data,relaApuntes);
			}else {
				sMetodo = "CENOPE_MET_DERE_OBTAIN_GROUPS";
				vArguments = new Vector(1);
				vArgumentsForQuery = new Vector(1);
				vArgumentsForQuery.add(strCodNodoCentral);
				vArguments.add(vArgumentsForQuery);

				// The first query's statements are released before the group query replaces it;
				// finally releases whichever query is current.
				if (querySystem != null) querySystem.closeStatements();
				querySystem = new GcqsQuerySystem( sMetodo,(Vector) vArguments,
												   data.getUser().getId(), data.getUser().getName(),
												   data.getProfile().getId(), data.getLanguage().getLanguageCode(),
												   data.getCountry().getCountryCode());
				querySystem.setConnection(data.getConn());
				querySystem.execute();

				liQuery = querySystem.getResults();
				liRows = (Vector) liQuery.get(0);

				if (liRows.get(1) != null) {
					rs = (ResultSet)liRows.get(1);
					while (rs.next())
					{
						relaApuntes.setCodInstalacion(rs.getString("ID_SECUENCIAL_ELEMENTOS")+"");
						helper.insertRelaApuntes(data,relaApuntes);
					}
					if (rs!=null) rs.close();
				}
			}
		}
		finally {
			if (querySystem != null) querySystem.closeStatements();
		}
	}


    /**
     * Resolves one dispatch installation in two lookups and writes a single entry there. The fixed
     * argument "1000" yields a CODIGO, and that code yields an ID_SECUENCIAL_ELEMENTOS. The
     * entry's installation is set to that id and its affected equipment to the record's central
     * node.
     */
    public static void insertDGLogBook ( ExecuteObject object,
                                         CenOpeRelaApuntesData relaApuntes,
                                         CenopeDereDescargos pCenopeDereDescargos)
    throws IllegalArgumentException,
    SQLException,
    BusinessRuleException,
    InvalidResult,
    GcqsQuerySystemException,
    InvalidRequest {

    	GcqsQuerySystem querySystem = null;
    	ResultSet rs = null;
    	String idSecuencial = null;
    	String codigo = null;

    	ResourceBundle errorBundle = object.getBundle();
    	CenOpeRqHeaderData data = new CenOpeRqHeaderData(object.getRequest(), object.getConnection());
    	CenOpeRelaHelper helper = null;
    	List vResults, vAux;
    	String name;

    	List vArguments = new Vector(1);
    	List vArgumentsForQuery = new Vector(1);
    	vArgumentsForQuery.add("1000");
    	vArguments.add(vArgumentsForQuery);
    	String sMethodName = "CENOPE_MET_BDI_COD_PARAM";

    	try {
    		querySystem = new GcqsQuerySystem(sMethodName, (Vector) vArguments,
    				data.getUser().getId(), data.getUser().getName(),
    				data.getProfile().getId(), data.getLanguage().getLanguageCode(),
    				data.getCountry().getCountryCode());
    		querySystem.setConnection(data.getConn());
    		querySystem.execute();
    		vResults = querySystem.getResults();
    		vAux = (Vector) vResults.get(0);
    		name = (String) vAux.get(0);
    		// The ResultSet is read only when the first result block carries the expected query
    		// name. Any other name leaves the code null, which the check below turns into a
    		// BusinessRuleException.
    		if (name.equals("CENOPE_QRY_BDI_COD_PARAM") && (vAux.get(1) != null)) {
    			rs = (ResultSet) vAux.get(1);
    			if (rs.next()) {
    				codigo = rs.getString("CODIGO");
    			}
    		}
    		if ( codigo == null || codigo.equals("") ) {
    			Object[] errores = {"CODIGO"};
    			throw new BusinessRuleException(
    					((CenOpeResourceBundle) errorBundle).
    					getString("ErrorWhileOperatingDatabase",errores),
    					-100);
    		}
    		// The argument vectors are cleared and refilled in place, and the first query's
    		// statements are released before the second query is built.
    		vArgumentsForQuery.clear();
    		vArguments.clear();
    		vArgumentsForQuery.add(codigo);
    		vArguments.add(vArgumentsForQuery);
    		sMethodName = "CENOPE_MET_COD_TIPO_ELEMENTO";
    		if (querySystem != null) querySystem.closeStatements();
    		querySystem = new GcqsQuerySystem(sMethodName, (Vector) vArguments,
    				data.getUser().getId(), data.getUser().getName(),
    				data.getProfile().getId(), data.getLanguage().getLanguageCode(),
    				data.getCountry().getCountryCode());
    		querySystem.setConnection(data.getConn());
    		querySystem.execute();
    		vResults = querySystem.getResults();
    		vAux = (Vector) vResults.get(0);
    		name = (String) vAux.get(0);
    		if (name.equals("CENOPE_QRY_COD_TIPO_ELEMENTO") && (vAux.get(1) != null)) {
    			rs = (ResultSet) vAux.get(1);
    			if (rs.next())
    				idSecuencial = rs.getString("ID_SECUENCIAL_ELEMENTOS");
    		}
    		// A missing or empty id aborts with RegisterNotFound before any logbook row is
    		// written.
    		if ( idSecuencial == null || idSecuencial.equals("") ) {
    			Object[] errores = {"ID_SECUENCIAL_ELEMENTOS"};
    			throw new BusinessRuleException(
    					((CenOpeResourceBundle) errorBundle).
    					getString("RegisterNotFound",errores),
    					-100);
    		}
    		relaApuntes.setCodInstalacion(idSecuencial);
    		relaApuntes.setCodEquipoAfectado(pCenopeDereDescargos.getCodNodoCentral());
    		helper = new CenOpeRelaHelper();
    		helper.insertRelaApuntes(data,relaApuntes);
    	}
    	finally {
    		if (rs!=null)rs.close();
    		if (querySystem != null) querySystem.closeStatements();
    	}
    }

	/**
	 * Same two-step lookup and single dispatch entry as the ExecuteObject overload, but with the
	 * header and bundle passed in by the caller.
	 */
	public static void insertDGLogBook (CenOpeRqHeaderData data, ResourceBundle errorBundle,
										CenOpeRelaApuntesData relaApuntes, CenopeDereDescargos pCenopeDereDescargos)
    	throws IllegalArgumentException,
			   SQLException,
			   BusinessRuleException,
			   InvalidResult,
			   GcqsQuerySystemException,
			   InvalidRequest
    {

		GcqsQuerySystem querySystem = null;
		ResultSet rs = null;
		String idSecuencial = null;
		String codigo = null;
		CenOpeRelaHelper helper = null;

		List vArguments = new Vector(1);
		List vArgumentsForQuery = new Vector(1);
		List vResults, vAux;
		vArgumentsForQuery.add("1000");
		vArguments.add(vArgumentsForQuery);
		String sMethodName = "CENOPE_MET_BDI_COD_PARAM";
		String name;

		try {
			querySystem = new GcqsQuerySystem( sMethodName, (Vector) vArguments,
											   data.getUser().getId(), data.getUser().getName(),
											   data.getProfile().getId(), data.getLanguage().getLanguageCode(),
											   data.getCountry().getCountryCode());
			querySystem.setConnection(data.getConn());
			querySystem.execute();
			vResults = querySystem.getResults();
			vAux = (Vector) vResults.get(0);
			name= (String) vAux.get(0);
			if ( name.equals("CENOPE_QRY_BDI_COD_PARAM") && (vAux.get(1) != null) )
			{
				rs = (ResultSet) vAux.get(1);
				if (rs.next()){
					codigo = rs.getString("CODIGO");
				}
			}

			if ( codigo == null || codigo.equals("") ) {
				Object[] errores = {"CODIGO"};
				throw new BusinessRuleException(
						((CenOpeResourceBundle) errorBundle).
						getString("ErrorWhileOperatingDatabase",errores),
						-100);
			}
			vArgumentsForQuery.clear();
			vArguments.clear();
			vArgumentsForQuery.add(codigo);
			vArguments.add(vArgumentsForQuery);
			sMethodName = "CENOPE_MET_COD_TIPO_ELEMENTO";
			if (querySystem != null) querySystem.closeStatements();
			querySystem = new GcqsQuerySystem( sMethodName, (Vector) vArguments,
											   data.getUser().getId(), data.getUser().getName(),
											   data.getProfile().getId(), data.getLanguage().getLanguageCode(),
											   data.getCountry().getCountryCode());
			querySystem.setConnection(data.getConn());
			querySystem.execute();

			vResults = querySystem.getResults();
			vAux = (Vector) vResults.get(0);
			name= (String) vAux.get(0);

			if ( name.equals("CENOPE_QRY_COD_TIPO_ELEMENTO") && (vAux.get(1) != null) ) {
				rs = (ResultSet)vAux.get(1);
				if (rs.next())
					idSecuencial = rs.getString("ID_SECUENCIAL_ELEMENTOS");
			}
			if ( idSecuencial == null || idSecuencial.equals("") ) {
				Object[] errores = {"ID_SECUENCIAL_ELEMENTOS"};
				throw new BusinessRuleException(
						((CenOpeResourceBundle) errorBundle).
						getString("RegisterNotFound",errores),
						-100);
			}

			relaApuntes.setCodInstalacion(idSecuencial);
			relaApuntes.setCodEquipoAfectado(pCenopeDereDescargos.getCodNodoCentral());

			helper = new CenOpeRelaHelper();
			helper.insertRelaApuntes(data,relaApuntes);
		}
		finally {
			if (rs!=null)rs.close();
			if (querySystem != null) querySystem.closeStatements();
		}
    }



	/**
	 * Returns the IndRelatorio of the first state configuration row for this node and state, and
	 * false when none exists. Single quotes in the node code are doubled, so "A'B" with state 4
	 * gives COD_NODO_ASOCIADO = 'A''B' AND ID_DERE_ESTADO = 4. A null node becomes the text null
	 * through String.valueOf.
	 */
	private static boolean insertRelatorioCentral(Connection conn, long lIdEstado,
	                                                                                                              String sCodInstalacion )
		throws SQLException
	{
		boolean bRelatorio = false;
		StringBuffer sWhere = new StringBuffer(_INITIAL_CAPACITY);
		List vRelat = null;

		sWhere.append("COD_NODO_ASOCIADO = '");
		sWhere.append(String.valueOf(sCodInstalacion).replace("'", "''"));
		sWhere.append("' AND ID_DERE_ESTADO = ");
		sWhere.append(lIdEstado);

		vRelat = CenopeDereConfigEstados.search( conn, sWhere.toString(), "" );
		if ( ( vRelat != null ) && ( vRelat.size() > 0 ) )
			bRelatorio = ((CenopeDereConfigEstados) vRelat.get(0)).getIndRelatorio();
		return bRelatorio;
	}

	/**
	 * Records one CenopeDereInformeUsuario row per receiving user, all with the same system date
	 * and all linked to the record's latest history row. Group lookups and the history id use
	 * conn, while key generation and inserts use header.getConn(). The record code must parse as a
	 * long.
	 */
	public static void insertUsuarioInforme (Connection conn, CenOpeDereData usuariosData,
													CenOpeRqHeaderData header)
		throws SQLException,
			   GcqsQuerySystemException,
               BusinessRuleException{

		long lIdDere = new Long(usuariosData.getCodDere()).longValue();
		long lIdDereCambiosDesc = recuperarIdHistorico(conn, lIdDere);

        java.sql.Date fechaActual = CenOpeComunHelper.getSystemDate(header);
		List lUserGroup = new ArrayList();
		CenopeDereInformeUsuario usuarioPersistence = null;

		// The loop bound is the size of getReceivers, whereas sendReport loops to getnumReceivers.
		// A flag of "1" expands the group into member user codes; otherwise getReceiversId is
		// taken as the user code.
		for (int i = 0; i < usuariosData.getReceivers().size(); i++) {
	      	    	if(usuariosData.getReceiversGroup().get(i).toString().equals("1")){
	      	    	    lUserGroup = obtainUserToMailsToGroups(conn, usuariosData.getReceiversId().get(i).toString());
	      	            for(int j = 0; j < lUserGroup.size(); j++ ){
							usuarioPersistence = new CenopeDereInformeUsuario();
							usuarioPersistence.newId(header.getConn());
							usuarioPersistence.setCodUsuario((String)lUserGroup.get(j));
							usuarioPersistence.setFecHorEnvioExtended(fechaActual);
							usuarioPersistence.setIdDereDescargo(new Long(usuariosData.getCodDere()).longValue());
							usuarioPersistence.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
							usuarioPersistence.setFecHorActExtended(fechaActual);
							usuarioPersistence.setIdDereCambiosDesc(lIdDereCambiosDesc);
							// Each new row starts with optimistic lock 1.
							usuarioPersistence.setOptimistLock(1);

							usuarioPersistence.insert(header.getConn());
						}
	      	    	}else{
						usuarioPersistence = new CenopeDereInformeUsuario();
						usuarioPersistence.newId(header.getConn());
						usuarioPersistence.setCodUsuario((String)usuariosData.getReceiversId().get(i));
						usuarioPersistence.setFecHorEnvioExtended(fechaActual);
						usuarioPersistence.setIdDereDescargo(new Long(usuariosData.getCodDere()).longValue());
						usuarioPersistence.setCodUsuarioAct(String.valueOf(header.getUser().getId()));
						usuarioPersistence.setFecHorActExtended(fechaActual);
						usuarioPersistence.setIdDereCambiosDesc(lIdDereCambiosDesc);
						usuarioPersistence.setOptimistLock(1);

						usuarioPersistence.insert(header.getConn());
	      	    	}
		}
	}

	/**
	 * Returns the ID_DERE_CAMBIOS_DESC of the record's history row with the latest FEC_HOR_ACT.
	 * When several rows share that time, the last one read wins, and with no rows the result is 0.
	 * The record id is concatenated into the SQL text as a number.
	 */
	public static long recuperarIdHistorico(Connection _connection, long _idDere) throws SQLException{

		String query = "SELECT A.ID_DERE_CAMBIOS_DESC as ID FROM CENOPE_DERE_CAMBIOS_DESC A WHERE A.ID_DERE_DESCARGO = "+
						  _idDere+"AND"+
						  " A.FEC_HOR_ACT = (select MAX (fec_hor_act) from"+
						 " ( select B.FEC_HOR_ACT FROM cenope_dere_cambios_desc B where B.ID_DERE_DESCARGO = "+_idDere+"))";

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		long lIdDereCambiosDesc = 0;
		while ( ls_rs.next() )
		{
			String sIdDereCambiosDesc = ls_rs.getString("ID");
			lIdDereCambiosDesc = Long.parseLong(sIdDereCambiosDesc);
		}

		ls_rs.close();
		myStatement.close();

		return lIdDereCambiosDesc;
	}

    /**
     * Generates a user code for the current calendar year and retries until no stored record
     * already uses it. The method is synchronized on the class, so within one JVM two callers
     * cannot interleave generation and check. The code is not reserved here; it only becomes taken
     * once a record using it is stored.
     */
    public static synchronized String getCodDegeDetalleUsu (CenOpeRqHeaderData header, String sCodNodo )
		throws BusinessRuleException,
			   InvalidResult,
			   SQLException
	{
		String codDetalleUsu = "";
    	CenOpeDereCodDetailUsuHelper codDetalleHelper = null;
    	Vector vDetalles = null;

		Calendar calendario = Calendar.getInstance();
		int yearAux = calendario.get(Calendar.YEAR);

		codDetalleHelper = new CenOpeDereCodDetailUsuHelper(header,yearAux);

		do{
			codDetalleUsu = codDetalleHelper.generaCodDetalleUsu(header,sCodNodo,yearAux);
			vDetalles = CenopeDereDescargos.search(header.getConn(), " COD_DERE_DESCARGOS_USU = '" + codDetalleUsu + "' ","");
		}while (vDetalles != null && vDetalles.size()>0);

		return codDetalleUsu;

	}

    /**
     * Stores each uploaded document as a protected, in-force, version 1 document linked to the
     * record, and returns a map from the caller's id to the stored document id. The three lists
     * must be the same size; otherwise nothing is stored and the map comes back empty. With
     * authorisation enabled, a document whose profile is 0 is also flagged as pending.
     */
    public static Hashtable<Long,Long> insertDocuments(CenopeDereDescargos pCenopeDereDescargos,
                                                   List<Long> idDocums,
                                                   List<String> descDocums,
                                                   List<Long> lisProfiles,
                                                   ExecuteObject object)
		throws InvalidRequest,
		       SQLException,
		       CenBusinessRuleException
	{
		String strCodDoc = null;
		String strDescDoc = null;
		String strCodTipoDoc = null;
	    String strNodoDoc = null;
	    String strCodTipoAlmacen = null;
	    long idTipoEntidad = 0;

    	CenRqHeaderData headerBdi = null;
    	CenBdiDocumData data = null;
    	CenbdtDocumentos pDocum = null;
		// The running suffix continues from the highest trailing number already used by this
		// record's documents.
		long lCountEntidades = getLastDocumentSequence(object.getConnection(), pCenopeDereDescargos.getIdDereDescargo());

		Hashtable<Long,Long> hDocum = new Hashtable<Long,Long>();

		String stCodEstado = CenBdiShared.ID_ESTADO_DOC_VIGOR;

		strCodTipoAlmacen = CenBdiShared.getDocStorageDb();

		headerBdi = getHeaderBdi(object);

		data = new CenBdiDocumData();
		// Only the document type is kept from this lookup; the code it also sets on data is
		// discarded when data is rebuilt for each document.
		idTipoEntidad = getBdiDocumData(object, headerBdi.getErrBundle(),
										CenOpeShared.getOpeEntityDere(),
										data);

		strCodTipoDoc = data.getCodTipoDocum();

		if ( (idDocums.size() == descDocums.size()) &&
		     (idDocums.size() == lisProfiles.size())
		   )
		{
			// Example: an existing maximum of 3 with two documents gives suffixes 4 and 5, because
			// the counter is raised once before the loop and once after each document.
			lCountEntidades++;

			for (int i = 0; i < idDocums.size(); i++) {
				// document code: outage user code plus a running suffix
				strCodDoc = pCenopeDereDescargos.getCodDereDescargosUsu().concat("_"+lCountEntidades);
				strDescDoc = descDocums.get(i);
				strNodoDoc = pCenopeDereDescargos.getCodNodoAsociado();

				data = new CenBdiDocumData();

				data.setCodTipoDocum(strCodTipoDoc);
				data.setCodDocum(strCodDoc);
				data.setTituloDocum(strDescDoc);
				// The description is used both as the title and as the file name.
				data.setNombreFichero(strDescDoc);

				// The associated node code must parse as a Long; a non-numeric code throws
				// NumberFormatException.
				data.setNodo(Long.valueOf(strNodoDoc));
				data.setTipoAlmacenamiento(strCodTipoAlmacen);

				data.setCodEstadoDocum(stCodEstado);
				data.setVersionDocum(new Long(1));
				data.setDocFlag(false);
				data.setBFlagConsolidado(false);
				data.setbFlagProtegido(true);

				pDocum = CenBdiDocumentHelper.modifyOrInsertDoc(headerBdi, data);

				CenBdiInsertFastDocumentService.insertProtectedAsoc(headerBdi, idTipoEntidad,
																	pCenopeDereDescargos.getIdDereDescargo(),
																	pDocum.getIdDocum(),
																	lisProfiles.get(i).longValue());
				hDocum.put(idDocums.get(i), pDocum.getIdDocum());
                lCountEntidades++;
                Log.getInstance().info("El documento: "+pDocum.getIdDocum()+" se ha asociado al Descargo: "+pCenopeDereDescargos.getIdDereDescargo());

                if(CenOpeShared.getDereAutorizaDocDCG() && lisProfiles.get(i).longValue() == 0){
                    uploadAsPending(object, pCenopeDereDescargos, pDocum.getIdDocum());
                }
			}
		}

		return hDocum;
	}


    /**
     * Returns the highest trailing number among this record's document codes for entity type 17,
     * or 0 when there are none. The statement is closed before its result set.
     */
    public static long getLastDocumentSequence (Connection connection, long idDereDescargo) throws SQLException{
    	ResultSet rs = null;
    	PreparedStatement ps = null;
    	long lCode = 0;

    	ps = connection.prepareStatement(SQL_READ);
    	ps.setLong(1, idDereDescargo);
    	ps.setLong(2, _ID_TIPO_ENTIDAD_DESCARGOS);

    	rs = ps.executeQuery();
    	if (rs.next()){
    		lCode = rs.getLong("MAX_NUMBER_DOC");
    	}else{
    		lCode = 0;
    	}

    	ps.close();
    	rs.close();

    	return lCode;
    }

    /**
     * Builds the request header for the document services from the request's user, profile,
     * language, country, session and authority ids, plus the ExecuteObject connection. The error
     * bundle is loaded for the request's locale; if no bundle exists, ResourceBundle.getBundle
     * throws MissingResourceException.
     */
    public static CenRqHeaderData getHeaderBdi (ExecuteObject object)
    	throws InvalidRequest, CenBusinessRuleException
    {
    	ResourceBundle errorBundleBdi = null;

		Request rq = object.getRequest();

		errorBundleBdi = ResourceBundle.getBundle(_BDI_BUNDLE_CLASSNAME,
							   new Locale(rq.getLanguage().getLanguageCode(),
							   rq.getCountry().getCountryCode()));

		CenRqHeaderData rqHeaderBdi =  new CenRqHeaderData (object.getConnection(),
												 			rq.getUser(),
												 			rq.getProfile(),
												 			rq.getLanguage(),
												 			rq.getCountry()
		);

		rqHeaderBdi.setErrBundle(errorBundleBdi);

		rqHeaderBdi.setSessionId(rq.getSessionId());
		rqHeaderBdi.setAuthorityId(rq.getSessionAuthorityId());

		return rqHeaderBdi;
	}

    /**
     * Looks up the express upload configuration for an entity type code in the request's language.
     * It returns the entity type id from the first row and fills data with that row's document
     * type and with the prefix followed by the sequence as the document code. Each failure kind is
     * logged and rethrown as a CenBusinessRuleException with code -100 and its own message key.
     */
    public static long getBdiDocumData (ExecuteObject object, ResourceBundle errorBundle,
    								    String codTipoEntidad, CenBdiDocumData data)
    	throws CenBusinessRuleException,
    		   InvalidRequest
    {
    	long idTipoEntidad = 0;
    	Object[][] objArg = (Object[][])null;
    	Object[][] objSummary = (Object[][])null;
    	Object[]   objRow     = null;
    	List listData = null;
    	List listSummary = null;

    	Request rq = object.getRequest();
    	Log logInstance = Log.getInstance();

    	objArg = new Object[1][2];
    	objArg[0][0] = "" + codTipoEntidad;
	    objArg[0][1] = "" + rq.getLanguage().getLanguageCode();

	    try {
			listData = CenOpeQueryHelper.callQuerySystem(objArg,
												   	   "CENBDI_DOCUM_CONFIG_ALTA_EXPRESS_METHOD",
												   	   rq.getUser().getName(),
												   	   rq.getLanguage().getLanguageCode(),
												   	   rq.getCountry().getCountryCode(),
												   	   rq.getUser().getId(),
												   	   rq.getProfile().getId(),
												   	   object.getConnection());
		}
		catch (SQLException e){
			logInstance.error("[" +
							  new Timestamp(System.currentTimeMillis()).toString() +
							  "]: Error [" + e.toString() + "]");

		    Object[] errores = {e.toString()};
		    throw Exception_helper.convertToCenBusinessRuleException
		              (e,
		               -100,
		        "ErrorWhileOperatingDatabase",
		               ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));
		}
		catch (InvalidRequest e){
			logInstance.error("[" +
							  new Timestamp(System.currentTimeMillis()).toString() +
							  "]: Error [" + e.toString() + "]");

		    Object[] errores = {new Integer(0)};
		    throw Exception_helper.convertToCenBusinessRuleException
		              (e,
		               -100,
		               "InvalidXMLFormat",
		               ((CenOpeResourceBundle)errorBundle).getString("InvalidXMLFormat",errores));
		}
		catch (GcqsQuerySystemException e){
			logInstance.error("[" +
							  new Timestamp(System.currentTimeMillis()).toString() +
							  "]: Error [" + e.toString() + "]");

		    Object[] errores = {e.toString()};
		    throw Exception_helper.convertToCenBusinessRuleException
		              (e,
		               -100,
		        "ErrorWhileOperatingDatabase",
		               ((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase",errores));
		}
    	// With no result block or no rows, data is left untouched and 0 is returned.
    	if ((listData != null) && (!listData.isEmpty())){

            listSummary = (List) ((Vector) listData).elementAt(0);

		    if ((listSummary != null) && (!listSummary.isEmpty())){
		    	int intRows    = listSummary.size();
		    	objSummary = new Object[intRows][1];

		    	for (int i = intRows - 1; i >= 0; i--){
		           objRow = new Object[1];
		           objRow = (Object[]) ((Vector) listSummary).elementAt(i);
				   objSummary[i] = objRow;
				}

				// Only row 0 is read, as entity id, document type, prefix and sequence. For
				// example, the row "5", "T", "PRE", "001" returns 5 and sets code PRE001 and type
				// T.
				idTipoEntidad = new Long(objSummary[0][0].toString()).longValue();

				String sTipoDocAlta = objSummary[0][1].toString();
		   		String prefCodAlta = objSummary[0][2].toString();
				String seccodAlta = objSummary[0][3].toString();

				data.setCodDocum(prefCodAlta + seccodAlta);
				data.setCodTipoDocum(sTipoDocAlta);
			}
		}

		return idTipoEntidad;
	}

	/**
	 * Resolves the entity type id the same way as insertDocuments, then hands the record id, that
	 * id and the document list to CenBdiDocumentHelper.deleteDocuments with its boolean flag set
	 * to true.
	 */
	public static void deleteDocuments(long lIdDereDescargo, List listDocuments, ExecuteObject object)
		throws CenBusinessRuleException,
		   	   InvalidRequest,
		   	   SQLException,
		   	   GcgcCorruptedRegisterException
	{
    	CenRqHeaderData headerBdi = null;
    	headerBdi = getHeaderBdi(object);

    	long idTipoEntidad = 0;

		idTipoEntidad = getBdiDocumData(object, headerBdi.getErrBundle(),
				 						CenOpeShared.getOpeEntityDere(),
				 						new CenBdiDocumData());

		CenBdiDocumentHelper.deleteDocuments(object.getConnection(),listDocuments,lIdDereDescargo,String.valueOf(idTipoEntidad),true,headerBdi);

	}


    /**
     * Inserts each maneuver from an add request as a new row, passing id -1, optimistic lock 1 and
     * a delete flag of false.
     */
    public static void insertHandling (CenopeDereDescargos pCenopeDereDescargos,
										ICenOpeDereAltaRequest.Datos.Maniobras datosMani, ExecuteObject object)
    	throws InvalidResult,
    		   InvalidRequest,
		    	SQLException,
		   	   CenBusinessRuleException,
		   	   GcgcCorruptedRegisterException
	{

			for (int i = 0; i<datosMani.getManiobraCount(); i++)
				manageHandling(pCenopeDereDescargos,-1,
								datosMani.getManiobra(i).getOrden(),
								datosMani.getManiobra(i).getDescripcion(),
								datosMani.getManiobra(i).getElemento(),
								datosMani.getManiobra(i).getEstado(),
								1,Boolean.FALSE,
								object);
	}

    /**
     * Passes each maneuver's id, optimistic lock and delete flag from a modify request, so one
     * call can create, update and delete rows. All database work goes through the ExecuteObject's
     * connection.
     */
    public static void modifyHandling (	Connection conn,
    									CenopeDereDescargos pCenopeDereDescargos,
										ICenOpeDereModificarRequest.Global.Maniobras datosMani,
										ExecuteObject object
									  )
    	throws InvalidResult,
    		   InvalidRequest,
		   	   SQLException,
		   	   CenBusinessRuleException,
		   	   GcgcCorruptedRegisterException
	{

		Log.getInstance().trace("Modify Handling");

		for (int i = 0; i<datosMani.getManiobraCount(); i++)
				manageHandling(pCenopeDereDescargos,datosMani.getManiobra(i).getIdManiobra(),
								datosMani.getManiobra(i).getOrden(),
								datosMani.getManiobra(i).getDescripcion(),
								datosMani.getManiobra(i).getElemento(),
								datosMani.getManiobra(i).getEstado(),
								datosMani.getManiobra(i).getOptimistLock(),
								datosMani.getManiobra(i).getBorrado(),
								object);
	}

    /**
     * An id of -1 creates a row with a fresh key; any other id reads the existing row, and if that
     * read returns null nothing is done. A true delete flag removes the row and ignores the other
     * values. A null delete flag throws NullPointerException when unboxed.
     */
    public static void manageHandling ( CenopeDereDescargos pCenopeDereDescargos,
    	long lIdManiobra, long lOrden, String sDescripcion, String sElemento, String sEstado,
		long lOptimistLock, Boolean booBorrar, ExecuteObject object)
		throws InvalidResult,
				InvalidRequest,
				SQLException,
				CenBusinessRuleException,
				GcgcCorruptedRegisterException
	{
		Log.getInstance().trace("Manage Handling");

	    Boolean booNueva = Boolean.FALSE;
	    CenopeDereManiobras pCenopeDereManiobra = null;
	    if (lIdManiobra == -1){
	    	pCenopeDereManiobra = new CenopeDereManiobras();
	    	pCenopeDereManiobra.newId(object.getConnection());
	    	booNueva = Boolean.TRUE;
	    }else{
	    	pCenopeDereManiobra = CenopeDereManiobras.read(object.getConnection(), lIdManiobra);
	    }
	    if (pCenopeDereManiobra != null){
	    	if (booBorrar){
	    		Log.getInstance().trace("Delete Handling");
	    		pCenopeDereManiobra.delete(object.getConnection());
	    	}else{
	    		pCenopeDereManiobra.setIdDereDescargo(pCenopeDereDescargos.getIdDereDescargo());
	    		pCenopeDereManiobra.setOrden(lOrden);
	    		pCenopeDereManiobra.setDescripcion(sDescripcion);
	    		pCenopeDereManiobra.setElemento(sElemento);
	    		pCenopeDereManiobra.setEstado(sEstado);
	    		pCenopeDereManiobra.setOptimistLock(lOptimistLock);
	    		// Both the update date and the create date are set to now on every save, updates
	    		// included. The update user is taken from the record's request user code.
	    		pCenopeDereManiobra.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	    		pCenopeDereManiobra.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
	    		pCenopeDereManiobra.setUpdateUser(pCenopeDereDescargos.getCodUsuSolicitud());
	    		pCenopeDereManiobra.setUpdateProgram("CenOpeDereHelper.manageHandling");

	    		if (booNueva){
	    			Log.getInstance().trace("New Handling");
	    			pCenopeDereManiobra.insert(object.getConnection());
	    		}else{
	    			Log.getInstance().trace("Update Handling");
	    			pCenopeDereManiobra.update(object.getConnection());
	    		}
	    	}
	    }

		Log.getInstance().trace("End Manage Handling");
	}

	/**
	 * Flags a stored document as pending authorisation when the record's current state and origin
	 * have a state relation marked PTE_AUTORIZACION_DCG = 1. The pending row copies the document's
	 * title, and the request user's id is used as its update user. If no such relation exists,
	 * only a log line is written.
	 */
	public static void uploadAsPending(ExecuteObject object, CenopeDereDescargos pCenopeDereDescargos, long idDocum)
		throws SQLException, InvalidRequest, CenBusinessRuleException{
		StringBuffer sbWhere = new StringBuffer();
		sbWhere.append("ID_DERE_ESTADO = ") ;
		sbWhere.append(pCenopeDereDescargos.getIdDereEstado()) ;
		sbWhere.append(" AND PETICIONARIO = '");
		sbWhere.append(pCenopeDereDescargos.getOrigen());
		sbWhere.append("'");
		sbWhere.append(" AND PTE_AUTORIZACION_DCG = 1");
		if(CenopeDereRelEstados.countByCriteria(object.getConnection(), sbWhere.toString())>0){
			Log.getInstance().info("El documento "+idDocum+" requiere autorización de DCG para adjuntarse al descargo "+
			pCenopeDereDescargos.getIdDereDescargo());
			CenopeDereDocPteAutoriz pDocum = new CenopeDereDocPteAutoriz();
			pDocum.newId(object.getConnection());
			pDocum.setIdDereDescargo(pCenopeDereDescargos.getIdDereDescargo());
			pDocum.setIdDocum(idDocum);
			pDocum.setTituloDocum(CenbdtDocumentos.read(object.getConnection(), idDocum).getTituloDocum());
			pDocum.setUpdateProgram("CenOpeDereHelper.uploadAsPending");
			pDocum.setUpdateUser(""+object.getRequest().getUser().getId());
			pDocum.setCreateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			pDocum.setUpdateDateExtended(new java.sql.Date(new java.util.Date().getTime()));
			pDocum.setOptimistLock(1);
			pDocum.insert(object.getConnection());

			Log.getInstance().info("Registro creado en CENOPE_DERE_DOC_PTE_AUTORIZ");

		}else{
			Log.getInstance().info("El documento: "+idDocum+" NO requiere autorización de DCG para el descargo: "+pCenopeDereDescargos.getIdDereDescargo());
		}
	}

	/**
	 * Returns the document ids of this record's pending rows whose IND_AUTORIZADO is still null.
	 * sendReport leaves exactly these documents out of the mail.
	 */
	public static ArrayList<Long> getPendingDocs(Connection conn, long idDere) throws SQLException
	{
		ArrayList<Long> arrPendingDocs = new ArrayList<Long>();

		StringBuffer sbWhere = new StringBuffer();
		sbWhere.append("ID_DERE_DESCARGO = ") ;
		sbWhere.append(idDere);
		sbWhere.append(" AND IND_AUTORIZADO IS NULL");

		Vector vCenopeDereDocPteAutoriz = CenopeDereDocPteAutoriz.search(conn, sbWhere.toString(), null);

		for(int i = 0; i < vCenopeDereDocPteAutoriz.size(); i++){
			CenopeDereDocPteAutoriz pDocum = (CenopeDereDocPteAutoriz)vCenopeDereDocPteAutoriz.get(i);

			arrPendingDocs.add(Long.valueOf(pDocum.getIdDocum()));
		}

		return arrPendingDocs;
	}
}
