/*
 * Produces PAFU reports and sends them by email, and creates new versions of PAFU records together
 * with their dependent rows. enviarInformeVigente chooses a generator by report type. Thermal and
 * combined-cycle reports can come from an Excel template or a PDF preview class; the other types
 * come from PDF preview classes only. The resulting bytes are then mailed using the settings in
 * ocen.mail.properties. nuevoInforme copies the current record of a given type under a new id and
 * assigns the next revision where the type has one. It then calls the matching nuevoInformeXxx
 * method, which copies each child row from the old parent id to the new one. enviarMailInforme
 * builds an XML request for the report service and stores the result text in the request data
 * before calling enviarInformeVigente. insertRegisterEventLog writes an event-log entry that
 * describes the version change.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.operacion.domain.CenOpePaFu;
import com.cydenex.ocen.operacion.domain.CenOpePafuCicPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuConsumosCCPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuConsumosPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuCostesCCPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuCostesPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuHidPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpePafuTermPreviewReport;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcrs.ResolveReportService;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Profile;
import isf.servlets.Result;
import isf.servlets.User;
import isf.servlets.gcrs.ReportRequestDOMImp;
import isf.util.GcqsQuerySystemException;
import isf.util.PropertiesLoader;
import isf.util.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

//Clase con los métodos necesarios para el envío de informes PAFU por correo electrónico
public class CenOpePaFuInformesHelper{

  /**
   * Shared logger used by every instance method. Error entries are prefixed with the current time
   * in brackets, followed by the exception text.
   */
  Log logInstance = Log.getInstance();
  
  // Ficheros que se pueden generar
  private static final String _DEFAULT_FILE_NAME_pdf      = "Informe.pdf";
  /**
   * Fallback name for Excel attachments, used when the record or its group element cannot be read
   * to build a descriptive name.
   */
  private static final String _DEFAULT_FILE_NAME_excel    = "Informe.xls";
  /**
   * Prefix for combined-cycle Excel names. The full name is prefix + "[" + functional name + "]_"
   * + yyyyMMdd + "_Rev" + revision + ".xls". For example, group "G1" at revision 3 gives
   * "Informe_CC_[G1]_yyyyMMdd_Rev3.xls".
   */
  private static final String _DEFAULT_FILE_NAME_CC_excel    = "Informe_CC_";
  /**
   * Prefix for thermal Excel names, built the same way as the combined-cycle one, for example
   * "Informe_TERM_[G1]_yyyyMMdd_Rev2.xls".
   */
  private static final String _DEFAULT_FILE_NAME_TERM_excel = "Informe_TERM_";


private static final int _INITIAL_SIZE = 10;

  /**Este método genera el último informe PAFU vigente y lo envía por correo electrónico
   * @param header - cabecera del usuario
   * @param infVigenteData - datos necesarios por el informe de PAFU vigente
   * @param errorBundle - bundle con todos los errores
   * @throws BusinessRuleException
   * @throws SQLException
   * @throws ParserConfigurationException
   * @throws GcqsQuerySystemException
   * @throws InvalidRequest
   * @throws Exception
   * */ 
  public void enviarInformeVigente(CenOpeRqHeaderData header, CenOpePaFuInformeData infVigenteData,ResourceBundle errorBundle) 
      throws  BusinessRuleException, SQLException, ParserConfigurationException, GcqsQuerySystemException, 
              InvalidRequest, Exception{    
    // Read before the try block and passed unchanged to whichever sendMail overload is chosen at
    // the end.
    Vector destinatarios = infVigenteData.getDestinatarios();
    try{
     
      CenOpePafuTermPreviewReport termPreviewReport = null;
      CenOpePafuHidPreviewReport hidPreviewReport = null;
      CenOpePafuCicPreviewReport cicPreviewReport = null;
      CenOpePafuCostesPreviewReport costesPreviewReport = null;
      CenOpePafuConsumosPreviewReport consumosPreviewReport = null;
      CenOpePafuConsumosCCPreviewReport consumosCCPreviewReport = null;
      CenOpePafuCostesCCPreviewReport costesCCPreviewReport = null;
      // Holds the single generated attachment. It stays null when the type matches no branch, and
      // also in the consumos CC case that produces several files.
      ByteArrayOutputStream baosPdf = null;
      // Set only by the consumos CC branch when every start type is requested. A non-null value
      // sends the mail with a list of attachments instead of one.
      List vBaosPdfFiles = null;
      // Report id handed to the generators and templates. When called from enviarMailInforme, this
      // is the text stored there from the report service result.
      String sCodId = String.valueOf(infVigenteData.getInforme());
      String sTipo = infVigenteData.getTipoInforme();
      String sUrlLogo = infVigenteData.getUrlLogo();
      String sUrlGrafico = infVigenteData.getUrlGrafico();
      String sTipoArranque = infVigenteData.getTipoArranque();
      
      //Se añade el nombre por defecto por si no es de los tipos anteriores.
      String sFILE_NAME = _DEFAULT_FILE_NAME_pdf;
      
      String strWhere="";
      List vList=null;
     // Group element whose functional name goes into Excel file names. pTerm and pCC below supply
     // the group code and revision.
     CenbdeElementos pElem=null;
      CenopePafuTermicas pTerm=null;
      CenopePafuCiclos pCC=null;
      
      // The same connection serves every record read and every PDF generator in this call.
      Connection conn = header.getConn();
        // Obtenemos fecha del sistema
      SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
      // Today's date as yyyyMMdd, used only inside Excel file names.
      String strDate = f.format(new Date());
      
    // Dispatch on the report type. sTipo must not be null. A type that matches no branch leaves
    // baosPdf null, and the mail step still runs.
    if(sTipo.equals(CenOpeShared.getPafuReportTerm())){
        // For thermal reports the request decides the format. A false flag selects the Excel
        // template filled with the list of report ids.
        if (!infVigenteData.getBooInformeNoArray()) { // Informe Excel
            logInstance.trace("PAFU informe de termicas en excel");
            // Generar el informe Excel
            Vector informes = infVigenteData.getInformes();
            // Obtenemos el identificador de la plantilla.
            long lIdDocum  = CenOpeShared.getOpeIdDocImpresoCaractTerm();
            // Each id is converted to its string form in the Vector's order, and becomes one
            // template parameter.
            List lstParam = null;
            lstParam = new ArrayList();
            for (int i=0; i<informes.size(); i++){
                lstParam.add(String.valueOf(informes.elementAt(i)));
            }            
            // Fills the configured thermal template with the parameters and returns the workbook
            // as bytes.
            baosPdf = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum, lstParam);
            //Modifica el nombre del informe excel ha enviar. Añadirle el nombre funcional del grupo y la fecha.
            pTerm=CenopePafuTermicas.read(conn,Long.valueOf(String.valueOf(informes.elementAt(0))));
            // When the thermal record or its group element is missing, the generic Informe.xls
            // name is used instead.
            if (pTerm != null) {
                pElem=CenbdeElementos.read(conn,Long.valueOf(pTerm.getCodGrupo()));
                if (pElem != null) {
                    // Combines the group's functional name, today's date and the record's
                    // revision, as in Informe_TERM_[G1]_yyyyMMdd_Rev2.xls.
                    sFILE_NAME = _DEFAULT_FILE_NAME_TERM_excel+"["+pElem.getNomFuncional()+"]_"+strDate+"_Rev"+pTerm.getRevision()+".xls";
                } else {
                    sFILE_NAME = _DEFAULT_FILE_NAME_excel;
                }
            } else {
                sFILE_NAME = _DEFAULT_FILE_NAME_excel;
            }                     
        } else { // Informe pdf
            logInstance.trace("PAFU informe de termicas en pdf");
            //Generar el informe Pdf
            termPreviewReport = new CenOpePafuTermPreviewReport();
            // PDF path: the preview class renders the thermal report with the logo URL and returns
            // the bytes.
            baosPdf = termPreviewReport.makePDF(sCodId, sUrlLogo, conn);
            sFILE_NAME = _DEFAULT_FILE_NAME_pdf;
        }
      } else 
        if(sTipo.equals(CenOpeShared.getPafuReportHid())){
          // Hydraulic reports are always PDF and keep the default name.
          hidPreviewReport = new CenOpePafuHidPreviewReport();
          baosPdf = hidPreviewReport.makePDF(sCodId, sUrlLogo, conn);
      } else 
        if(sTipo.equals(CenOpeShared.getPafuReportCCC())){
            //Genera el excel de ciclos combinados
            if (CenOpeShared.getOpeActCaractSuminCiclos()){ // Informe Excel
                // Unlike thermal reports, the combined-cycle format comes from a global setting
                // rather than the request. When the setting is true, an Excel file built from the
                // cycles template is produced.
                logInstance.trace("PAFU informe de ciclos en excel");
                // Generar el informe Excel
                long lIdDocum  = CenOpeShared.getOpeIdDocImpresoCaractCiclos(); 
                List lstParam = null;
                lstParam = new ArrayList();
                // The only template parameter is the report id itself.
                lstParam.add(sCodId);
                baosPdf = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum, lstParam);
                //Modifica el nombre del informe excel ha enviar. Añadirle el nombre funcional del grupo y la fecha.
                pCC = CenopePafuCiclos.read(conn, Long.valueOf(sCodId));
                if (pCC != null) {
                    pElem=CenbdeElementos.read(conn,Long.valueOf(pCC.getCodGrupo()));
                    if (pElem != null) {
                        // Same naming pattern as the thermal branch, using the combined-cycle
                        // prefix and that record's group and revision.
                        sFILE_NAME = _DEFAULT_FILE_NAME_CC_excel+"["+pElem.getNomFuncional()+"]_"+strDate+"_Rev"+pCC.getRevision()+".xls";
                    } else {
                        sFILE_NAME = _DEFAULT_FILE_NAME_excel;
                    }                
                } else {
                    sFILE_NAME = _DEFAULT_FILE_NAME_excel;
                }                        
            } else { // Informe PDF
                logInstance.trace("PAFU informe de ciclos en pdf");
    		      // PDF path for combined cycles when the global Excel setting is off.
    		      cicPreviewReport = new CenOpePafuCicPreviewReport();
                  baosPdf = cicPreviewReport.makePDF(sCodId, sUrlLogo, conn);
                  sFILE_NAME = _DEFAULT_FILE_NAME_pdf;
            }
        } else 
          if(sTipo.equals(CenOpeShared.getPafuReportCostesNuevoInf())){
            // The new-format costs type is checked before the current-report costs type. Each uses
            // its own PDF method, and neither uses the logo.
            costesPreviewReport = new CenOpePafuCostesPreviewReport();
            baosPdf = costesPreviewReport.makePDFNuevoInf(sCodId, conn);              
        } else 
          if(sTipo.equals(CenOpeShared.getPafuReportCostes())){
            costesPreviewReport = new CenOpePafuCostesPreviewReport();
            // Costs report of the record currently in force, rendered by makePDFInfVigente.
            baosPdf = costesPreviewReport.makePDFInfVigente(sCodId, conn);
        } else 
          if(sTipo.equals(CenOpeShared.getPafuReportConsumos())){
            consumosPreviewReport = new CenOpePafuConsumosPreviewReport();
            // Consumption PDF, generated from the report id and connection only.
            baosPdf = consumosPreviewReport.makePDF(sCodId, conn);
        } else 
          if(sTipo.equals(CenOpeShared.getPafuReportConsumosCC())){
              consumosCCPreviewReport = new CenOpePafuConsumosCCPreviewReport();
              // A start type of "-1" asks for every start type. That overload returns one PDF per
              // type as a list, sent as several attachments. Any other value yields one PDF for
              // that start type. sTipoArranque must not be null.
              if(sTipoArranque.equals(("-1"))){
                vBaosPdfFiles = consumosCCPreviewReport.makePDF(sCodId, sUrlLogo, sUrlGrafico,  conn);
              } else {
                baosPdf = consumosCCPreviewReport.makePDF(sCodId, sTipoArranque, sUrlLogo, sUrlGrafico,  conn);
              }  
        } else 
          if(sTipo.equals(CenOpeShared.getPafuReportCostesCC())){
            costesCCPreviewReport = new CenOpePafuCostesCCPreviewReport();
            // Combined-cycle costs PDF with logo.
            baosPdf = costesCCPreviewReport.makePDF(sCodId, sUrlLogo, conn);
        }
      
      //Enviamos mail al destinatario junto con el fichero del PAFU
      Properties props = PropertiesLoader.getInstance().getProperties("ocen.mail.properties");

      // SMTP host comes from the mailserver property of ocen.mail.properties.
      String sHost = props.getProperty("mailserver");

      // Positional credentials for the authenticated sendMail overload, in the order: mailauth
      // flag, mailuser, mailpwd.
      String[] aAutenticacion = {props.getProperty("mailauth"),props.getProperty("mailuser"),props.getProperty("mailpwd")};

      // A single attachment goes through the branches that consult mailauth. The multi-file list
      // always uses the unauthenticated overload.
      if(vBaosPdfFiles == null){
        // mailauth must be present in the properties, because toString is called on its value.
        String lsAutentication = props.getProperty("mailauth").toString();
        if (lsAutentication.equals("")){
          // An empty mailauth value sends without credentials.
          CenOpeReportHelper.sendMail(sHost,destinatarios,infVigenteData.getFrom(),
                                      infVigenteData.getAsunto(),infVigenteData.getDescripcion(),baosPdf, sFILE_NAME);
        }else if (lsAutentication.equals("true")){
          // Only the exact value "true" sends with credentials. The sender, subject and body are
          // converted with toString here, so they must not be null.
          CenOpeReportHelper.sendMail(sHost,destinatarios,infVigenteData.getFrom().toString(),
                                      infVigenteData.getAsunto().toString(),infVigenteData.getDescripcion().toString(),baosPdf, sFILE_NAME, aAutenticacion);
  
        }else {
          // Any other mailauth value also sends without credentials, the same as an empty value.
          CenOpeReportHelper.sendMail(sHost,destinatarios,infVigenteData.getFrom(),
                                      infVigenteData.getAsunto(),infVigenteData.getDescripcion(),baosPdf, sFILE_NAME);
        }
      }else{
        // Several PDFs, one per start type, are attached and sent without credentials whatever
        // mailauth says.
        CenOpeReportHelper.sendMail(sHost,destinatarios,infVigenteData.getFrom(),
                                    infVigenteData.getAsunto(),infVigenteData.getDescripcion(),vBaosPdfFiles);
      }
  }catch (FileNotFoundException e) {
        // Each mail or file error is logged and rethrown as BusinessRuleException with a localized
        // message and code -100. errorBundle must actually be a CenOpeResourceBundle, or the cast
        // throws.
        logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
        throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("FileNotFound") ,-100);
    }catch (AddressException e) {

      logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
      // AddressException extends MessagingException, so it must be caught first: the compiler
      // rejects the reverse order, and this is what gives address errors their own message.
      throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("WrongEmailAddress") , -100);
    }catch (MessagingException e) {

      logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
      // Only the mail-sending failure also prints the stack trace, in addition to the log entry.
      e.printStackTrace();
      throw new BusinessRuleException( ((CenOpeResourceBundle)errorBundle).getString("MailNotSent") , -100);
    }  
  }


/** Este método da de alta un nuevo registro del informe y a todos los objetos relacionados con el mismo*/
   public List nuevoInforme(CenOpeRqHeaderData header,CenOpePaFuInformeData informeData,ResourceBundle errorBundle) 
       throws  BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException{
    
  List vList=null;
boolean bInsert= false;
String strWhere=null;
String tipoInforme = "";
// Id of the record currently in force. All children are read under this id and copied under the
// new one.
long idPafu = 0;
long idPafuNuevoRegistro = 0;
// Collects the new ids in creation order. The first entry is the main copy, and any extra
// combined-group thermal copies follow it.
List lIdPafuNuevosRegistros = new Vector();
    
  try{
    // A single system date stamps the audit fields of every row created in this call.
    java.sql.Date fecHorActual =  CenOpeComunHelper.getSystemDate(header);
        idPafu = informeData.getIdPafu();
        tipoInforme = informeData.getTipoInforme();
        // Dispatch on report type. A type matching no branch creates nothing and returns an empty
        // list.
        if (tipoInforme.equals(CenOpeShared.getPafuReportTerm())) { // Termicas
            CenopePafuTermicas paFuPersistence = new CenopePafuTermicas();
            CenopePafuTermicas paFuPersistenceCopia = new CenopePafuTermicas();
            CenopePafuTermicas paFuPersistenceMax = new CenopePafuTermicas();
            // The current thermal record is loaded and overwritten with the request's nominal
            // values. Those values end up both in the copy and in the updated original.
            paFuPersistence = CenopePafuTermicas.read(header.getConn(),idPafu);
            
            paFuPersistence.setNumPotNomBruta(informeData.getTermicasData().getNumPotNomBruta());
            paFuPersistence.setNumPotNomNeta(informeData.getTermicasData().getNumPotNomNeta());
            paFuPersistence.setNumTenNomSal(informeData.getTermicasData().getNumTenNomSal());
            paFuPersistence.setNumMinTecnico(informeData.getTermicasData().getNumMinTecnico());
            paFuPersistence.setBrutaPai(informeData.getBrutaPai());

            // The out-of-date flag is cleared before copy(), so the new version inherits false as
            // well.
            paFuPersistence.setIndDesactualizado(false);
            // copy() duplicates the row and newId then gives the duplicate a fresh primary key.
            // The original keeps its id, and the duplicate becomes the new version.
            paFuPersistenceCopia = paFuPersistence.copy();
            paFuPersistenceCopia.newId(header.getConn());
            idPafuNuevoRegistro = paFuPersistenceCopia.getIdPafuTermicas();
            // The main copy's id is always the first element of the returned list.
            lIdPafuNuevosRegistros.add( new Long(idPafuNuevoRegistro) );
            // The application time, responsible user and audit data are set on the copy only; the
            // original keeps its own values.
            paFuPersistenceCopia.setFecHorAplicacionTs(new Timestamp(informeData.getFecHorAplicacion().getTime()));
            paFuPersistenceCopia.setCodUsuResponsable(informeData.getCodUsuResponsable());
            paFuPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuPersistenceCopia.setFecHorActExtended(fecHorActual);
            
            // Keeps the revision given to the main copy so the combined-group copies below can
            // reuse it. It stays 0 when the latest revision is null or no row is found.
            long llRevision=0;
            // The subquery selects the row with the highest id for the group, which is the latest
            // version, before the copy is inserted. For example, if that row has revision 4 the
            // copy gets 5; a null revision gives 0.
            strWhere = "id_pafu_termicas = (select max(id_pafu_termicas) from cenope_pafu_termicas where cod_grupo = " + paFuPersistence.getCodGrupo() + ")";
            vList = CenopePafuTermicas.search(header.getConn(),strWhere,""); 
            if(!vList.isEmpty())
            {
              paFuPersistenceMax = (CenopePafuTermicas) vList.get(0);
              if (paFuPersistenceMax.isNullRevision()){
                paFuPersistenceCopia.setRevision(0);
              }
              else{
                llRevision=paFuPersistenceMax.getRevision()+1;
                paFuPersistenceCopia.setRevision(llRevision);    
              }
            }

            // The copy is inserted first and the original is then updated. The child rows are
            // copied afterwards from the old id to the new id.
            bInsert = paFuPersistenceCopia.insert(header.getConn());
            bInsert = paFuPersistence.update(header.getConn());
            nuevoInformeTermicas (header, idPafu, idPafuNuevoRegistro, errorBundle);
            // When this setting is on, the other combined-group rows of the same group that still
            // have no application time are also versioned.
            if (CenOpeShared.getOpeActCaractSuminTermicas()) {
                // Se insertan nuevos registros para los grupos combinados que envian su parte.
                strWhere = "COD_GRUPO = " + paFuPersistence.getCodGrupo()+ 
                           " AND COD_GRUPO_COMB IS NOT NULL"+
                           " AND COD_GRUPO_COMB <> " + paFuPersistence.getCodGrupoComb()+
                           " AND FEC_HOR_APLICACION_TS IS NULL";
                vList = CenopePafuTermicas.search(header.getConn(), strWhere,""); 
                for (int i=0; i < vList.size(); i++) {
                    // The loop repeats the main-record steps for each such row: clear the flag,
                    // copy, assign a new id, stamp, insert and update.
                    paFuPersistence = new CenopePafuTermicas();
                    paFuPersistenceCopia = new CenopePafuTermicas();
                    paFuPersistence = (CenopePafuTermicas) vList.get(i);
                    paFuPersistence.setIndDesactualizado(false);
                    paFuPersistenceCopia = paFuPersistence.copy();
                    paFuPersistenceCopia.newId(header.getConn());
                    lIdPafuNuevosRegistros.add( new Long(paFuPersistenceCopia.getIdPafuTermicas()) );
                    paFuPersistenceCopia.setFecHorAplicacionTs(new Timestamp(informeData.getFecHorAplicacion().getTime()));
                    paFuPersistenceCopia.setCodUsuResponsable(informeData.getCodUsuResponsable());
                    paFuPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
                    paFuPersistenceCopia.setFecHorActExtended(fecHorActual);
                    // Every sibling copy gets the main copy's revision. If the main copy was
                    // revision 5, each group copy is also revision 5.
                    paFuPersistenceCopia.setRevision(llRevision);
                    bInsert = paFuPersistenceCopia.insert(header.getConn());
                    bInsert = paFuPersistence.update(header.getConn());
                    // Children are copied from each sibling's own old id to its own new id.
                    nuevoInformeTermicas (header, 
                                          paFuPersistence.getIdPafuTermicas(), 
                                          paFuPersistenceCopia.getIdPafuTermicas(), 
                                          errorBundle);
                }
            }                       
        }    
        else if (tipoInforme.equals(CenOpeShared.getPafuReportCCC())) { // Ciclos
           CenopePafuCiclos paFuPersistence = new CenopePafuCiclos();
           CenopePafuCiclos paFuPersistenceCopia = new CenopePafuCiclos();
           CenopePafuCiclos paFuPersistenceMax = new CenopePafuCiclos();
           paFuPersistence = CenopePafuCiclos.read(header.getConn(), idPafu);
           paFuPersistence.setIndDesactualizado(false);
           // A null request value explicitly writes NULL to the column. Any other value is copied.
           if (informeData.getPotNomBruta() == null) {
               paFuPersistence.setNullNumPotNomBruta(); 
           } else {
               paFuPersistence.setNumPotNomBruta(informeData.getPotNomBruta());
           }
           if (informeData.getPotNomNeta() == null) {
               paFuPersistence.setNullNumPotNomNeta();
           } else {
               paFuPersistence.setNumPotNomNeta(informeData.getPotNomNeta());
           } 
           if (informeData.getTenNomSal() == null) {
               paFuPersistence.setNullNumTenNomSal();
           } else {
               paFuPersistence.setNumTenNomSal(informeData.getTenNomSal());
           } 
           if (informeData.getMinTecnico() == null) {
               paFuPersistence.setNullNumMinTecnico();
           }else  {
               paFuPersistence.setNumMinTecnico(informeData.getMinTecnico());
           } 
           if (informeData.getBrutaPai() == null) {
               paFuPersistence.setNullNumBrutaPai();
           }else  {
               paFuPersistence.setNumBrutaPai(informeData.getBrutaPai());
           } 
           
           // Unlike the thermal branch, the original is updated before the copy is made, so the
           // copy takes the request values from the updated original.
           bInsert = paFuPersistence.update(header.getConn());
           paFuPersistenceCopia = paFuPersistence.copy();
           paFuPersistenceCopia.newId(header.getConn());
           idPafuNuevoRegistro = paFuPersistenceCopia.getIdPafuCiclos();
           lIdPafuNuevosRegistros.add( new Long(paFuPersistenceCopia.getIdPafuCiclos()) );
           // Cycles store the application time as a date taken from the request's milliseconds,
           // not as a Timestamp.
           paFuPersistenceCopia.setFecHorAplicacionExtended(new java.sql.Date(informeData.getFecHorAplicacion().getTime()));
           paFuPersistenceCopia.setCodUsuResponsable(informeData.getCodUsuResponsable());
           paFuPersistence.setIndDesactualizado(false);
           paFuPersistenceCopia.setCodUsuAct(new Long(header.getUser().getId()).toString());
           paFuPersistenceCopia.setFecHorActExtended(fecHorActual);
           // Same revision rule as thermal: the latest row of the group plus one, or 0 when its
           // revision is null.
           strWhere = "id_pafu_ciclos = (select max(id_pafu_ciclos) from cenope_pafu_ciclos" + 
                      "  where cod_grupo = " + paFuPersistence.getCodGrupo()+ ")";
           vList = CenopePafuCiclos.search(header.getConn(), strWhere,""); 
           if(!vList.isEmpty())
           { 
              paFuPersistenceMax =(CenopePafuCiclos) vList.get(0);
              if (paFuPersistenceMax.isNullRevision()){
                paFuPersistenceCopia.setRevision(0);
              }else{
                paFuPersistenceCopia.setRevision(paFuPersistenceMax.getRevision()+1);
              }
           }
           // The cycles copy is stored with insertAll rather than insert, and its children are
           // copied next.
           bInsert = paFuPersistenceCopia.insertAll(header.getConn());    
           nuevoInformeCiclos (header, idPafu, idPafuNuevoRegistro, errorBundle);
       } else
            if(tipoInforme.equals(CenOpeShared.getPafuReportHid())){//Hidraulica   
            CenopePafuHidraulicas paFuPersistence = new CenopePafuHidraulicas();
            CenopePafuHidraulicas paFuPersistenceCopia = new CenopePafuHidraulicas(); 
            paFuPersistence = CenopePafuHidraulicas.read(header.getConn(),idPafu);
            paFuPersistence.setIndDesactualizado(false);
            // Hydraulic nominal values come from the nested hydraulic data of the request. This
            // type has no revision number.
            paFuPersistence.setNumPotNomBruta(informeData.getHidraulicasData().getNumPotNomBruta());
            paFuPersistence.setNumPotNomNeta(informeData.getHidraulicasData().getNumPotNomNeta());
            paFuPersistence.setNumTenNomSal(informeData.getHidraulicasData().getNumTenNomSal());
            
            // The original is updated with the request values before copying, as in the cycles
            // branch.
            bInsert = paFuPersistence.update(header.getConn());
            paFuPersistenceCopia = paFuPersistence.copy();
            paFuPersistenceCopia.newId(header.getConn());
            idPafuNuevoRegistro = paFuPersistenceCopia.getIdPafuHidraulicas();
            lIdPafuNuevosRegistros.add( new Long(paFuPersistenceCopia.getIdPafuHidraulicas()) );
                        
            paFuPersistenceCopia.setFecHorAplicacionTs(new Timestamp(informeData.getFecHorAplicacion().getTime()));
            paFuPersistenceCopia.setCodUsuResponsable(informeData.getCodUsuResponsable());
            // The regulation description from the request is set only on the new version.
            paFuPersistenceCopia.setDesRegula(informeData.getHidraulicasData().getDesRegula());
            paFuPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuPersistenceCopia.setFecHorActExtended(fecHorActual);
            bInsert = paFuPersistenceCopia.insert(header.getConn());
            // The hydraulic data is passed on because nominal characteristics and reservoirs are
            // taken from the request rather than only copied.
            nuevoInformeHidraulicas (header, informeData.getHidraulicasData(), idPafu, idPafuNuevoRegistro, errorBundle);
      }
      else if (tipoInforme.equals(CenOpeShared.getPafuReportConsumos())){//Consumos
        CenopePafuConsumos paFuPersistence = new CenopePafuConsumos();
        CenopePafuConsumos paFuPersistenceCopia = new CenopePafuConsumos();
        paFuPersistence = CenopePafuConsumos.read(header.getConn(),idPafu);
        // The copy is taken before the original's flag is cleared, so the flag is set on the copy
        // explicitly below. No request values are applied to consumption records.
        paFuPersistenceCopia = paFuPersistence.copy();
        paFuPersistence.setIndDesactualizado(false);
        paFuPersistenceCopia.newId(header.getConn());
        idPafuNuevoRegistro = paFuPersistenceCopia.getIdPafuConsumos();
        lIdPafuNuevosRegistros.add( new Long(paFuPersistenceCopia.getIdPafuConsumos()) );
        paFuPersistenceCopia.setFecHorAplicacionTs(new Timestamp(informeData.getFecHorAplicacion().getTime()));
        paFuPersistenceCopia.setCodUsuResponsable(informeData.getCodUsuResponsable());
        paFuPersistenceCopia.setIndDesactualizado(false);
        paFuPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
        paFuPersistenceCopia.setFecHorActExtended(fecHorActual);
        bInsert = paFuPersistenceCopia.insert(header.getConn());
        // Consumption records have no child tables copied here.
        bInsert = paFuPersistence.update(header.getConn());
      }
      else if (tipoInforme.equals(CenOpeShared.getPafuReportConsumosCC())){//Consumos CC
        CenopePafuCcConsumos paFuPersistence = new CenopePafuCcConsumos();
        CenopePafuCcConsumos paFuPersistenceCopia = new CenopePafuCcConsumos();
        paFuPersistence = CenopePafuCcConsumos.read(header.getConn(),idPafu);
        paFuPersistenceCopia = paFuPersistence.copy();
        paFuPersistence.setIndDesactualizado(false);
        paFuPersistenceCopia.newId(header.getConn());
        idPafuNuevoRegistro = paFuPersistenceCopia.getIdPafuCcConsumos();
        lIdPafuNuevosRegistros.add( new Long(paFuPersistenceCopia.getIdPafuCcConsumos()) );
        paFuPersistenceCopia.setFecHorAplicacionTs(new Timestamp(informeData.getFecHorAplicacion().getTime()));
        paFuPersistenceCopia.setCodUsuResponsable(informeData.getCodUsuResponsable());
        paFuPersistenceCopia.setIndDesactualizado(false);
        paFuPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
        paFuPersistenceCopia.setFecHorActExtended(fecHorActual);
        bInsert = paFuPersistenceCopia.insert(header.getConn());
        bInsert = paFuPersistence.update(header.getConn());

        // Lo primero es recuperar todos los datos hijos.
        // Primero los arranques
        Hashtable ht_arranques = new Hashtable();
        Hashtable ht_fases = new Hashtable();
        
        // Start rows of the old consumption record. Each copy is moved to the new consumption id.
        Vector vec_datosArr =CenopePafuCcArranques.search(header.getConn(),"ID_PAFU_CC_CONSUMOS="+idPafu,null);
        for (int i = 0;i < vec_datosArr.size();i ++) {
            CenopePafuCcArranques paFuPersistenceA = (CenopePafuCcArranques)vec_datosArr.get(i);
            CenopePafuCcArranques paFuPersistenceACopia = new CenopePafuCcArranques();
            paFuPersistenceACopia = paFuPersistenceA.copy();
            paFuPersistenceACopia.newId(header.getConn());
            paFuPersistenceACopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuPersistenceACopia.setFecHorActExtended(fecHorActual);
            paFuPersistenceACopia.setIdPafuCcConsumos(idPafuNuevoRegistro);
            bInsert = paFuPersistenceACopia.insert(header.getConn());
            // Records old id to new id, for example start 10 copied as 57 stores 10 -> 57.
            ht_arranques.put(new Long(paFuPersistenceA.getIdPafuCcArranques()),new Long(paFuPersistenceACopia.getIdPafuCcArranques()));
        }
        // Los fases
        Vector vec_datosFases =CenopePafuCcFases.search(header.getConn(),"ID_PAFU_CC_CONSUMOS="+idPafu,null);
        for (int i = 0;i < vec_datosFases.size();i ++) {
            CenopePafuCcFases paFuPersistenceF = (CenopePafuCcFases)vec_datosFases.get(i);
            CenopePafuCcFases paFuPersistenceFCopia = new CenopePafuCcFases();
            paFuPersistenceFCopia = paFuPersistenceF.copy();
            paFuPersistenceFCopia.newId(header.getConn());
            paFuPersistenceFCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuPersistenceFCopia.setFecHorActExtended(fecHorActual);
            paFuPersistenceFCopia.setIdPafuCcConsumos(idPafuNuevoRegistro);
            bInsert = paFuPersistenceFCopia.insert(header.getConn());
            // Same old-to-new mapping for phases.
            ht_fases.put(new Long(paFuPersistenceF.getIdPafuCcFases()),new Long(paFuPersistenceFCopia.getIdPafuCcFases()));
        }
        // Y por ultimo los datos 
        Vector vec_datos =CenopePafuCcConsDatos.search(header.getConn(),"ID_PAFU_CC_CONSUMOS="+idPafu,null);
        // Data rows are copied last because they reference both starts and phases. A row pointing
        // at start 10 and phase 3 is repointed to their copies through the two maps.
        for (int k = 0; k < vec_datos.size();k ++) {
            CenopePafuCcConsDatos paFuPersistenceD =(CenopePafuCcConsDatos)vec_datos.get(k); 
            CenopePafuCcConsDatos paFuPersistenceDCopia = new CenopePafuCcConsDatos();
            paFuPersistenceDCopia = paFuPersistenceD.copy();
            paFuPersistenceDCopia.newId(header.getConn());
            paFuPersistenceDCopia.setIdPafuCcArranques((Long)ht_arranques.get(new Long(paFuPersistenceD.getIdPafuCcArranques())));
            paFuPersistenceDCopia.setIdPafuCcFases((Long)ht_fases.get(new Long(paFuPersistenceD.getIdPafuCcFases())));
            paFuPersistenceDCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuPersistenceDCopia.setFecHorActExtended(fecHorActual);
            paFuPersistenceDCopia.setIdPafuCcConsumos(idPafuNuevoRegistro);
            // The copied data row also references the new consumption id.
            bInsert = paFuPersistenceDCopia.insert(header.getConn());
        }
      }
      else if (tipoInforme.equals(CenOpeShared.getPafuReportCostesCC())){//Costes CC 
        CenopePafuCcCostes paFuPersistence = new CenopePafuCcCostes();
        CenopePafuCcCostes paFuPersistenceCopia = new CenopePafuCcCostes();
        paFuPersistence = CenopePafuCcCostes.read(header.getConn(),idPafu);
        paFuPersistenceCopia = paFuPersistence.copy();
        paFuPersistence.setIndDesactualizado(false);
        paFuPersistenceCopia.newId(header.getConn());
        idPafuNuevoRegistro = paFuPersistenceCopia.getIdPafuCcCostes();
        lIdPafuNuevosRegistros.add( new Long(paFuPersistenceCopia.getIdPafuCcCostes()) );
        paFuPersistenceCopia.setFecHorAplicacionTs(new Timestamp(informeData.getFecHorAplicacion().getTime()));
        paFuPersistenceCopia.setCodUsuResponsable(informeData.getCodUsuResponsable());
        paFuPersistenceCopia.setIndDesactualizado(false);
        paFuPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
        paFuPersistenceCopia.setFecHorActExtended(fecHorActual);
        bInsert = paFuPersistenceCopia.insert(header.getConn());
        bInsert = paFuPersistence.update(header.getConn());
        // Primero recuperamos las tablas hijas
        // Los datos de arranques
        Hashtable ht_arranques = new Hashtable();
        Vector vec_datosArr =CenopePafuCcCosteArranques.search(header.getConn(),"ID_PAFU_CC_COSTES="+idPafu,null);
        for (int i = 0;i < vec_datosArr.size();i ++) {
            CenopePafuCcCosteArranques paFuPersistenceA = (CenopePafuCcCosteArranques)vec_datosArr.get(i);
            CenopePafuCcCosteArranques paFuPersistenceACopia = new CenopePafuCcCosteArranques();
            paFuPersistenceACopia = paFuPersistenceA.copy();
            paFuPersistenceACopia.newId(header.getConn());
            paFuPersistenceACopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuPersistenceACopia.setFecHorActExtended(fecHorActual);
            paFuPersistenceACopia.setIdPafuCcCostes(idPafuNuevoRegistro);
            bInsert = paFuPersistenceACopia.insert(header.getConn());
            // Old cost-start id to new id, used when copying the data rows below.
            ht_arranques.put(new Long(paFuPersistenceA.getIdPafuCcCosteArranques()),new Long(paFuPersistenceACopia.getIdPafuCcCosteArranques()));
        }
        // Los datos
        Vector vec_datos =CenopePafuCcCosteDatos.search(header.getConn(),"ID_PAFU_CC_COSTES="+idPafu,null);
        // Cost data rows are copied after their start rows, switching both the start reference and
        // the cost record reference to the new ids.
        for (int i = 0; i < vec_datos.size();i ++) {
            CenopePafuCcCosteDatos paFuPersistenceD =(CenopePafuCcCosteDatos)vec_datos.get(i);
            CenopePafuCcCosteDatos paFuPersistenceDCopia = new CenopePafuCcCosteDatos();
            paFuPersistenceDCopia = paFuPersistenceD.copy();
            paFuPersistenceDCopia.newId(header.getConn());
            paFuPersistenceDCopia.setIdPafuCcCosteArranques((Long)ht_arranques.get(new Long(paFuPersistenceD.getIdPafuCcCosteArranques())));
            paFuPersistenceDCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuPersistenceDCopia.setFecHorActExtended(fecHorActual);
            paFuPersistenceDCopia.setIdPafuCcCostes(idPafuNuevoRegistro);
            bInsert = paFuPersistenceDCopia.insert(header.getConn());
        }
      }
        else if (tipoInforme.equals(CenOpeShared.getPafuReportCostesNuevoInf())){//Costes
            CenopePafuCostes paFuPersistence = new CenopePafuCostes();
            CenopePafuCostes paFuPersistenceCopia = new CenopePafuCostes();
            paFuPersistence = CenopePafuCostes.read(header.getConn(),idPafu);
            // Same copy-and-update pattern as consumption, followed by copying the constant-cost
            // children.
            paFuPersistenceCopia = paFuPersistence.copy();
            paFuPersistence.setIndDesactualizado(false);
            paFuPersistenceCopia.newId(header.getConn());     
            idPafuNuevoRegistro = paFuPersistenceCopia.getIdPafuCostes();
            lIdPafuNuevosRegistros.add( new Long(paFuPersistenceCopia.getIdPafuCostes()) );
            paFuPersistenceCopia.setFecHorAplicacionTs(new Timestamp(informeData.getFecHorAplicacion().getTime()));
            paFuPersistenceCopia.setCodUsuResponsable(informeData.getCodUsuResponsable());
            paFuPersistenceCopia.setIndDesactualizado(false);
            paFuPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
            paFuPersistenceCopia.setFecHorActExtended(fecHorActual);
            bInsert = paFuPersistenceCopia.insert(header.getConn());
            bInsert = paFuPersistence.update(header.getConn());
            nuevoInformeCostes (header, idPafu, idPafuNuevoRegistro, errorBundle);        
        }
        
      // Returns the new ids; the caller gets an empty list if no branch ran.
      return lIdPafuNuevosRegistros;
      
  }  
  catch(GcqsQuerySystemException e){
    // Only query-system errors are converted to BusinessRuleException here. SQL and record errors
    // propagate to the caller unchanged.
    logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
    throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), -100);
  }
}

/** Este método da de alta un nuevo registro del informe y a todos los objetos relacionados con el mismo 
 * @param header cabecera de autenticación
 * @param idPafuCiclos idPafuCiclos del informe original
 * @param idPafuCiclosNuevoRegistro nuevo idPafuCiclos
 * @param errorBundle bundle de mensajes de error
 * @exception  BusinessRuleException
 * @exception  GcgcCorruptedRegisterException
 * @exception  CenOpeClassMethodBadUseException
 * @exception  SQLException
 * @exception  GcqsQuerySystemException
 */
public void nuevoInformeCiclos (CenOpeRqHeaderData header,
                                long idPafuCiclos, 
                                long idPafuCiclosNuevoRegistro, 
                                ResourceBundle errorBundle) 
  throws  BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException, GcqsQuerySystemException{
      
  CenopePafuCiclosEa paFuCiclosEaPersistence;
  CenopePafuCiclosEa paFuCiclosEaPersistenceCopia;
  Vector vCiclosEa;
  CenopePafuCiclosTa paFuCiclosTaPersistence;
  CenopePafuCiclosTa paFuCiclosTaPersistenceCopia;
  Vector vCiclosTa;
  CenopePafuEscalonesCiclos paFuCiclosEscalonesPersistence;
  CenopePafuEscalonesCiclos paFuCiclosEscalonesPersistenceCopia;
  Vector vCiclosEsc;
  CenopePafuCiclosVc paFuCiclosVcPersistence;
  CenopePafuCiclosVc paFuCiclosVcPersistenceCopia;
  Vector vCiclosVc;

  // Filter on the old cycles id, shared by the first five child tables. It is reassigned inside
  // the start-type loop below.
  String sWhere = "ID_PAFU_CICLOS = " + idPafuCiclos;
  java.sql.Date fecHorActual =  CenOpeComunHelper.getSystemDate(header);
  // Each child row is copied, given a new id, attached to the new cycles record, stamped with the
  // current user and date, and inserted. The same pattern repeats for every table below.
  vCiclosEa = CenopePafuCiclosEa.search(header.getConn(), sWhere,"");
  for (int i=0;i< vCiclosEa.size();i++)
  {
    paFuCiclosEaPersistence = (CenopePafuCiclosEa)vCiclosEa.elementAt(i);
    paFuCiclosEaPersistenceCopia = paFuCiclosEaPersistence.copy();
    paFuCiclosEaPersistenceCopia.newId(header.getConn());
    paFuCiclosEaPersistenceCopia.setIdPafuCiclos(idPafuCiclosNuevoRegistro);
    paFuCiclosEaPersistenceCopia.setCodUsuAct(new Long(header.getUser().getId()).toString());
    paFuCiclosEaPersistenceCopia.setFecHorActExtended(fecHorActual);
    paFuCiclosEaPersistenceCopia.insert(header.getConn());
  }

  // Tabla CenopePafuCiclosTa
  vCiclosTa = CenopePafuCiclosTa.search(header.getConn(), sWhere,"");
  for (int i=0;i< vCiclosTa.size();i++)
  {
    paFuCiclosTaPersistence = (CenopePafuCiclosTa)vCiclosTa.elementAt(i);
    paFuCiclosTaPersistenceCopia = paFuCiclosTaPersistence.copy();
    paFuCiclosTaPersistenceCopia.newId(header.getConn());
    paFuCiclosTaPersistenceCopia.setIdPafuCiclos(idPafuCiclosNuevoRegistro);
    paFuCiclosTaPersistenceCopia.setCodUsuAct(new Long(header.getUser().getId()).toString());
    paFuCiclosTaPersistenceCopia.setFecHorActExtended(fecHorActual);
    paFuCiclosTaPersistenceCopia.insert(header.getConn());
  }

  // Tabla CenopePafuEscalonesCiclos
  vCiclosEsc = CenopePafuEscalonesCiclos.search(header.getConn(), sWhere, "");
  for (int i=0;i< vCiclosEsc.size();i++)
  {
      paFuCiclosEscalonesPersistence = (CenopePafuEscalonesCiclos)vCiclosEsc.elementAt(i);
      paFuCiclosEscalonesPersistenceCopia = paFuCiclosEscalonesPersistence.copy();
    paFuCiclosEscalonesPersistenceCopia.newId(header.getConn());
    paFuCiclosEscalonesPersistenceCopia.setIdPafuCiclos(idPafuCiclosNuevoRegistro);
    paFuCiclosEscalonesPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
    paFuCiclosEscalonesPersistenceCopia.setFecHorActExtended(fecHorActual);
    paFuCiclosEscalonesPersistenceCopia.insert(header.getConn());
  }
 
  // Tabla CenopePafuCiclosVc
  vCiclosVc = CenopePafuCiclosVc.search(header.getConn(), sWhere,"");
  for (int i=0;i< vCiclosVc.size();i++)
  {
      paFuCiclosVcPersistence = (CenopePafuCiclosVc)vCiclosVc.elementAt(i);
      paFuCiclosVcPersistenceCopia = paFuCiclosVcPersistence.copy();
    paFuCiclosVcPersistenceCopia.newId(header.getConn());
    paFuCiclosVcPersistenceCopia.setIdPafuCiclos(idPafuCiclosNuevoRegistro);
    paFuCiclosVcPersistenceCopia.setCodUsuAct(new Long(header.getUser().getId()).toString());
    paFuCiclosVcPersistenceCopia.setFecHorActExtended(fecHorActual);
    paFuCiclosVcPersistenceCopia.insert(header.getConn());
  }
  
      // Old and new start-type ids, used to repoint the grandchild rows of each start type.
      long lIdTipoArranq		= 0;
      long lIdTipoArranqCopy	= 0;
      List vAux = null;
      CenopePafuCiclosEnerDesac	 pEnerDesac;
      CenopePafuCiclosEnerDesac	 pEnerDesacCopy;
      Vector vEnerDesac;
      CenopePafuCiclosTipoArranq pTipoArranq;
      CenopePafuCiclosTipoArranq pTipoArrCopy;
      CenopePafuCiclosConsumos	 pConsumos;
      CenopePafuCiclosConsumos	 pConsumosCopy;
      Vector vCiclosConsumos;
      CenopePafuCiclosPotEneHor	 pPotEneHor;
      CenopePafuCiclosPotEneHor	 pPotEneHorCopy;
      Vector vPotEneHor;
      CenopePafuCiclosVarTiempos pTiempos;
      CenopePafuCiclosVarTiempos pTiemposCopy;
      Vector vTiempos;
      
      // These rows keep create/update dates, user and program instead of the user/date pair used
      // above. The program name is built as described below.
      vEnerDesac = CenopePafuCiclosEnerDesac.search(header.getConn(), sWhere,"");
      for(int e=0; e < vEnerDesac.size(); e++)
      {
          pEnerDesac = (CenopePafuCiclosEnerDesac) vEnerDesac.get(e);
          pEnerDesacCopy = pEnerDesac.copy();
          pEnerDesacCopy.newId(header.getConn());
          pEnerDesacCopy.setIdPafuCiclos(idPafuCiclosNuevoRegistro);
          pEnerDesacCopy.setUpdateDateExtended(fecHorActual);
          pEnerDesacCopy.setCreateDateExtended(fecHorActual);
          // The update program is recorded as the CenOpePaFu class name plus "EnvioNuevoInf",
          // which gives "com.cydenex.ocen.operacion.domain.CenOpePaFuEnvioNuevoInf".
          pEnerDesacCopy.setUpdateProgram((new CenOpePaFu()).getClass().getName().concat("EnvioNuevoInf"));
          pEnerDesacCopy.setUpdateUser(new Long(header.getUser().getId()).toString());
          pEnerDesacCopy.insert(header.getConn());
      }

      pTipoArranq = null;
      // Every start type of the old record is copied, and then its own consumption, hourly power
      // and timing rows are copied under the new start type.
      vAux = CenopePafuCiclosTipoArranq.search(header.getConn(), sWhere, "");
      if (!vAux.isEmpty()){
          for(int i=0; i<vAux.size(); i++)
          {
              pTipoArranq = (CenopePafuCiclosTipoArranq) vAux.get(i);
              pTipoArrCopy = pTipoArranq.copy();
              pTipoArrCopy.newId(header.getConn());
              pTipoArrCopy.setIdPafuCiclos(idPafuCiclosNuevoRegistro);
              pTipoArrCopy.setUpdateUser(new Long(header.getUser().getId()).toString());
              pTipoArrCopy.setCreateDateExtended(fecHorActual);
              pTipoArrCopy.setUpdateDateExtended(fecHorActual);
              pTipoArrCopy.setUpdateProgram((new CenOpePaFu()).getClass().getName().concat("EnvioNuevoInf"));
              pTipoArrCopy.insert(header.getConn());
              // Both ids are read after insert. newId has already given the copy its key.
              lIdTipoArranq	= pTipoArranq.getIdPafuTipoArranque();
              lIdTipoArranqCopy	= pTipoArrCopy.getIdPafuTipoArranque();
              // Reassigning sWhere works here only because every ID_PAFU_CICLOS search has already
              // run. A query on that column placed after this point would use this filter instead.
              sWhere  = "ID_PAFU_TIPO_ARRANQUE = "+ lIdTipoArranq;
              // Consumption rows of the old start type, repointed to the new start-type id.
              vCiclosConsumos = CenopePafuCiclosConsumos.search(header.getConn(), sWhere,"");
              for (int c=0; c< vCiclosConsumos.size(); c++)
              {
                  pConsumos = (CenopePafuCiclosConsumos) vCiclosConsumos.elementAt(c);
                  pConsumosCopy = pConsumos.copy();
                  pConsumosCopy.newId(header.getConn());
                  pConsumosCopy.setIdPafuTipoArranque(lIdTipoArranqCopy);
                  pConsumosCopy.setUpdateDateExtended(fecHorActual);
                  pConsumosCopy.setCreateDateExtended(fecHorActual);
                  pConsumosCopy.setUpdateUser(new Long(header.getUser().getId()).toString());
                  pConsumosCopy.setUpdateProgram((new CenOpePaFu()).getClass().getName().concat("EnvioNuevoInf"));
                  pConsumosCopy.insert(header.getConn());
              }    
              // Hourly power and energy rows of the old start type, copied the same way.
              vPotEneHor = CenopePafuCiclosPotEneHor.search(header.getConn(), sWhere, "");     
              for (int p=0; p< vPotEneHor.size(); p++)
              {
                  pPotEneHor = (CenopePafuCiclosPotEneHor) vPotEneHor.elementAt(p);
                  pPotEneHorCopy = pPotEneHor.copy();
                  pPotEneHorCopy.newId(header.getConn());
                  pPotEneHorCopy.setIdPafuTipoArranque(lIdTipoArranqCopy);
                  pPotEneHorCopy.setCreateDateExtended(fecHorActual);
                  pPotEneHorCopy.setUpdateDateExtended(fecHorActual);
                  pPotEneHorCopy.setUpdateProgram((new CenOpePaFu()).getClass().getName().concat("EnvioNuevoInf"));
                  pPotEneHorCopy.setUpdateUser(new Long(header.getUser().getId()).toString());
                  pPotEneHorCopy.insert(header.getConn());
              }    
              // Time-variable rows of the old start type, the last grandchild table.
              vTiempos = CenopePafuCiclosVarTiempos.search(header.getConn(), sWhere,"");
              for (int t=0; t< vTiempos.size(); t++)
              {
                  pTiempos = (CenopePafuCiclosVarTiempos)vTiempos.elementAt(t);
                  pTiemposCopy = pTiempos.copy();
                  pTiemposCopy.newId(header.getConn());
                  pTiemposCopy.setIdPafuTipoArranque(lIdTipoArranqCopy);
                  pTiemposCopy.setUpdateDateExtended(fecHorActual);
                  pTiemposCopy.setCreateDateExtended(fecHorActual);
                  pTiemposCopy.setUpdateProgram((new CenOpePaFu()).getClass().getName().concat("EnvioNuevoInf"));
                  pTiemposCopy.setUpdateUser(new Long(header.getUser().getId()).toString());
                  pTiemposCopy.insert(header.getConn());
              }
          }    
      }
    }
  

/** Este método da de alta un nuevo registro del informe y a todos los objetos relacionados con el mismo 
 * 
 * @param header cabecera de autenticación
 * @param idPafuTermicas idPafuTermicas del informe original
 * @param idPafuTermicasNuevoRegistro nuevo idPafuTermicas
 * @param errorBundle bundle de mensajes de error
 * @exception  BusinessRuleException
 * @exception  GcgcCorruptedRegisterException
 * @exception  CenOpeClassMethodBadUseException
 * @exception  SQLException
 * @exception  GcqsQuerySystemException
 */
  public void  nuevoInformeTermicas (CenOpeRqHeaderData header, 
                                   long idPafuTermicas, 
                                   long idPafuTermicasNuevoRegistro, 
                                   ResourceBundle errorBundle) 
    throws BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException, GcqsQuerySystemException{  
    
    Vector vMolinos;      
    CenopePafuMolinos paFuMolinosPersistence;    
    CenopePafuMolinos paFuMolinosPersistenceCopia;  	    	
    Vector vEscalonesTerm;    
    CenopePafuEscalonesTerm paFuEscalonesTermPersistence;    
    CenopePafuEscalonesTerm paFuEscalonesTermPersistenceCopia;    
    Vector vConsumosTerm;  
    CenopePafuTermicasCons paFuTermicasConsPersistence;  
    CenopePafuTermicasCons paFuTermicasConsPersistenceCopia;    
    Vector vConsumosPTerm;  
    CenopePafuTermicasConsP paFuTermicasConsPPersistence;  
    CenopePafuTermicasConsP paFuTermicasConsPPersistenceCopia;    
    java.sql.Date fecHorActual =  CenOpeComunHelper.getSystemDate(header);
    // Every child table of the thermal record is filtered on the old id and copied under the new
    // one.
    String sWhere = "ID_PAFU_TERMICAS = " + idPafuTermicas;
    // Mill rows copied with user/date audit fields.
    vMolinos = CenopePafuMolinos.search(header.getConn(), sWhere,"");
    for (int i=0;i < vMolinos.size();i++) 
    {
      paFuMolinosPersistence = (CenopePafuMolinos)vMolinos.elementAt(i);    
      paFuMolinosPersistenceCopia = paFuMolinosPersistence.copy();
      paFuMolinosPersistenceCopia.newId(header.getConn());
      paFuMolinosPersistenceCopia.setIdPafuTermicas(idPafuTermicasNuevoRegistro);
      paFuMolinosPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
      paFuMolinosPersistenceCopia.setFecHorActExtended(fecHorActual);
      paFuMolinosPersistenceCopia.insert(header.getConn());
    }   

    // Step rows copied the same way.
    vEscalonesTerm = CenopePafuEscalonesTerm.search(header.getConn(), sWhere,"");

    for (int i=0;i< vEscalonesTerm.size();i++) 
    {
      paFuEscalonesTermPersistence = (CenopePafuEscalonesTerm)vEscalonesTerm.elementAt(i);    
      paFuEscalonesTermPersistenceCopia = paFuEscalonesTermPersistence.copy();
      paFuEscalonesTermPersistenceCopia.newId(header.getConn());
      paFuEscalonesTermPersistenceCopia.setIdPafuTermicas(idPafuTermicasNuevoRegistro);
      paFuEscalonesTermPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
      paFuEscalonesTermPersistenceCopia.setFecHorActExtended(fecHorActual);
      paFuEscalonesTermPersistenceCopia.insert(header.getConn());
    }  

    // Consumption rows use update/create user, program and date fields rather than the user/date
    // pair.
    vConsumosTerm = CenopePafuTermicasCons.search(header.getConn(), sWhere,"");

    for (int i=0;i< vConsumosTerm.size();i++) 
    {
      paFuTermicasConsPersistence = (CenopePafuTermicasCons)vConsumosTerm.elementAt(i);    
      paFuTermicasConsPersistenceCopia = paFuTermicasConsPersistence.copy();
      paFuTermicasConsPersistenceCopia.newId(header.getConn());
      paFuTermicasConsPersistenceCopia.setIdPafuTermicas(idPafuTermicasNuevoRegistro);
      paFuTermicasConsPersistenceCopia.setUpdateUser(new Long(header.getUser().getId()).toString());
      // The update program is recorded as
      // "com.cydenex.ocen.operacion.persistence.CenOpePaFuInformesHelper".
      paFuTermicasConsPersistenceCopia.setUpdateProgram((new CenOpePaFuInformesHelper()).getClass().getName());
      paFuTermicasConsPersistenceCopia.setUpdateDateExtended(fecHorActual);
      paFuTermicasConsPersistenceCopia.setCreateDateExtended(fecHorActual);
      paFuTermicasConsPersistenceCopia.insert(header.getConn());
    }    

    // These rows take Timestamps built from the same system date's milliseconds instead of the
    // extended date setters.
    vConsumosPTerm = CenopePafuTermicasConsP.search(header.getConn(), sWhere,"");

    for (int i=0;i< vConsumosPTerm.size();i++) 
    {
      paFuTermicasConsPPersistence = (CenopePafuTermicasConsP)vConsumosPTerm.elementAt(i);    
      paFuTermicasConsPPersistenceCopia = paFuTermicasConsPPersistence.copy();
      paFuTermicasConsPPersistenceCopia.newId(header.getConn());
      paFuTermicasConsPPersistenceCopia.setIdPafuTermicas(idPafuTermicasNuevoRegistro);
      paFuTermicasConsPPersistenceCopia.setUpdateUser(new Long(header.getUser().getId()).toString());
      paFuTermicasConsPPersistenceCopia.setUpdateProgram((new CenOpePaFuInformesHelper()).getClass().getName());
      paFuTermicasConsPPersistenceCopia.setUpdateDateTs(new Timestamp(fecHorActual.getTime()));
      paFuTermicasConsPPersistenceCopia.setCreateDateTs(new Timestamp(fecHorActual.getTime()));
      paFuTermicasConsPPersistenceCopia.insert(header.getConn());
    }    
  }  

  /**
   * Copies the hydraulic children to the new record. Minimum-technical rows are copied as they
   * are, nominal characteristics are copied with the request's values applied, and reservoir rows
   * are built from the request alone.
   */
  public void nuevoInformeHidraulicas (CenOpeRqHeaderData header, 
                                       CenOpePaFuHidraulicasData hidraulicasData, 
                                       long idPafuHidraulicas, 
                                       long idPafuHidraulicasNuevoRegistro, 
                                           ResourceBundle errorBundle) 
    throws  BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException, GcqsQuerySystemException{
    
    Vector vFuncMinTec;
    CenopePafuFuncMinTec paFuFuncMinTecPersistence;
    CenopePafuFuncMinTec paFuFuncMinTecPersistenceCopia;
    java.sql.Date fecHorActual =  CenOpeComunHelper.getSystemDate(header);
    CenopePafuCaracNominales  paFuCaracNominalesPersistence;
    CenopePafuCaracNominales  paFuCaracNominalesPersistenceCopia;
    CenopePafuCaracEmbal paFuCaracEmbalPersistence;
    String sWhere = "ID_PAFU_HIDRAULICAS = " + idPafuHidraulicas;
        // Minimum technical operation rows are copied unchanged under the new hydraulic id.
        vFuncMinTec = CenopePafuFuncMinTec.search(header.getConn(), sWhere,"");
    for (int i=0; i< vFuncMinTec.size(); i++)
    {
      paFuFuncMinTecPersistence = (CenopePafuFuncMinTec)vFuncMinTec.elementAt(i);
      paFuFuncMinTecPersistenceCopia = paFuFuncMinTecPersistence.copy();
      paFuFuncMinTecPersistenceCopia.newId(header.getConn());
      paFuFuncMinTecPersistenceCopia.setIdPafuHidraulicas(idPafuHidraulicasNuevoRegistro);
          paFuFuncMinTecPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
      paFuFuncMinTecPersistenceCopia.setFecHorActExtended(fecHorActual);
      paFuFuncMinTecPersistenceCopia.insert(header.getConn());
    }
    
    // Only groups listed in the request are copied. Each group's old row is read, its values are
    // overwritten from the request, and it is inserted under the new id. Old rows for groups
    // missing from the request are not carried over.
    for (int i=0;i< hidraulicasData.numCaracNominales();i++)
    {
      CenOpePaFuCaracNominalesData paFuCaracNominalesData = hidraulicasData.getCaracNominales(i);          
          // The group code is quoted as a SQL string literal, with single quotes doubled by
          // escaparLiteralSql.
          sWhere = "ID_PAFU_HIDRAULICAS = " + idPafuHidraulicas + " AND COD_GRUPO = '" + escaparLiteralSql(String.valueOf(paFuCaracNominalesData.getCodGrupo())) +"'";
          Vector vCaracNominales = CenopePafuCaracNominales.search(header.getConn(), sWhere,"");
          // A group with no existing row is skipped, so no nominal row is created for it.
          if (vCaracNominales == null || vCaracNominales.size() <= 0 ) {
              continue;
          }
          paFuCaracNominalesPersistence =(CenopePafuCaracNominales)vCaracNominales.elementAt(0);
          
          // A null in the request writes NULL explicitly. Otherwise the value is copied. The same
          // rule applies to the two values below.
          if (paFuCaracNominalesData.isNullNumPotNomNeta()) {
              paFuCaracNominalesPersistence.setNullNumPotNomNeta();
          } else {
              paFuCaracNominalesPersistence.setNumPotNomNeta(paFuCaracNominalesData.getNumPotNomNeta());
          }
          
          if (paFuCaracNominalesData.isNullNumPotNomBruta()) {
              paFuCaracNominalesPersistence.setNullNumPotNomBruta();
          } else {
              paFuCaracNominalesPersistence.setNumPotNomBruta(paFuCaracNominalesData.getNumPotNomBruta());
          }
          
          if (paFuCaracNominalesData.isNullNumMinTecnico()) {
              paFuCaracNominalesPersistence.setNullNumMinTecnico();
          } else {
              paFuCaracNominalesPersistence.setNumMinTecnico(paFuCaracNominalesData.getNumMinTecnico());
          }
          
          
      // The edited row is duplicated and inserted under a new id, and the old row itself is not
      // updated.
      paFuCaracNominalesPersistenceCopia = paFuCaracNominalesPersistence.copy();
      paFuCaracNominalesPersistenceCopia.newId(header.getConn());
      paFuCaracNominalesPersistenceCopia.setIdPafuHidraulicas(idPafuHidraulicasNuevoRegistro);
          paFuCaracNominalesPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
      paFuCaracNominalesPersistenceCopia.setFecHorActExtended(fecHorActual);          
          paFuCaracNominalesPersistenceCopia.insert(header.getConn());
          
    }
        
    // Reservoir rows are created new from each request entry, and the old record's reservoir rows
    // are not read.
    for (int i=0;i<hidraulicasData.numCaracEmbal();i++)
    {
      CenOpePaFuCaracEmbalData paFuCaracEmbalData = hidraulicasData.getCaracEmbal(i);
      paFuCaracEmbalPersistence = new CenopePafuCaracEmbal();
      // A new id is assigned before the fields are filled, then each reservoir field is copied
      // from the request entry.
      paFuCaracEmbalPersistence.newId(header.getConn());
      paFuCaracEmbalPersistence.setIdPafuHidraulicas(idPafuHidraulicasNuevoRegistro);
      paFuCaracEmbalPersistence.setCodCentral(paFuCaracEmbalData.getCodCentral());
      paFuCaracEmbalPersistence.setDesCotaMaxEstruc(paFuCaracEmbalData.getDesCotaMaxEstruc());
      paFuCaracEmbalPersistence.setDesCaudalMaxEquipo(paFuCaracEmbalData.getDesCaudalMaxEquipo());
      paFuCaracEmbalPersistence.setDesCaudalMinGrAcopl(paFuCaracEmbalData.getDesCaudalMinGrAcopl());
      paFuCaracEmbalPersistence.setDesCaudalManten(paFuCaracEmbalData.getDesCaudalManten());
      paFuCaracEmbalPersistence.setDesCaudalAlerta(paFuCaracEmbalData.getDesCaudalAlerta());
      paFuCaracEmbalPersistence.setDesCaudalEmerg(paFuCaracEmbalData.getDesCaudalEmerg());
      paFuCaracEmbalPersistence.setDesCaudalServidum(paFuCaracEmbalData.getDesCaudalServidum());
      paFuCaracEmbalPersistence.setDesCotaMinEstruc(paFuCaracEmbalData.getDesCotaMinEstruc());
      paFuCaracEmbalPersistence.setDesRestricCotaMax(paFuCaracEmbalData.getDesRestricCotaMax());
      paFuCaracEmbalPersistence.setDesRestricCotaMin(paFuCaracEmbalData.getDesRestricCotaMin());
      paFuCaracEmbalPersistence.setCodEmbalse(paFuCaracEmbalData.getCodEmbalse());
      paFuCaracEmbalPersistence.setDesEmbalse(paFuCaracEmbalData.getDesEmbalse());
          paFuCaracEmbalPersistence.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
      paFuCaracEmbalPersistence.setFecHorActExtended(fecHorActual);
      paFuCaracEmbalPersistence.insert(header.getConn());
    }    

  }    

  // Duplica las comillas simples para usar el valor dentro de un literal SQL
  private static String escaparLiteralSql(String valor) {
    // Capacity starts at the input length and grows as quotes are doubled. For example, O'Brien
    // becomes O''Brien. valor must not be null.
    StringBuffer sb = new StringBuffer(valor.length());
    for (int i = 0; i < valor.length(); i++) {
      char c = valor.charAt(i);
      if (c == '\'') {
        sb.append('\'');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  /**
   * Copies the constant-cost rows of the old costs record under the new costs id, stamped with the
   * current user and date.
   */
  public void nuevoInformeCostes (CenOpeRqHeaderData header, 
                                   long idPafuCostes, 
                                   long idPafuCostesNuevoRegistro, 
                                               ResourceBundle errorBundle) 
    throws  BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, SQLException, GcqsQuerySystemException{

    java.sql.Date fecHorActual =  CenOpeComunHelper.getSystemDate(header);
  CenopePafuConstCostes paFuConstCostesPersistence;
  CenopePafuConstCostes paFuConstCostesPersistenceCopia;
  String sWhere = "ID_PAFU_COSTES = " + idPafuCostes;
        Vector vConstCostes = CenopePafuConstCostes.search(header.getConn(), sWhere,"");
        for (int i=0; i< vConstCostes.size(); i++)
    {
      paFuConstCostesPersistence = (CenopePafuConstCostes)vConstCostes.elementAt(i);
      paFuConstCostesPersistenceCopia = paFuConstCostesPersistence.copy();
      paFuConstCostesPersistenceCopia.newId(header.getConn());
      paFuConstCostesPersistenceCopia.setIdPafuCostes(idPafuCostesNuevoRegistro);
          paFuConstCostesPersistenceCopia.setCodUsuarioAct(new Long(header.getUser().getId()).toString());
      paFuConstCostesPersistenceCopia.setFecHorActExtended(fecHorActual);
      paFuConstCostesPersistenceCopia.insert(header.getConn());
    }  
    }  

  /**Este método envía un informe PAFU por correo electrónico utilizando los servicios de reportes 
   * 
   * @param header - cabecera del usuario
   * @param idPafu - Id del PAFU
   * @param informeData - datos necesarios por el informe de PAFU vigente
   * @param nombreHtml - nombre de la plantilla del informe
   * @param nombreMetodo - nombre del método de la query
   * @param numQuerysMetodo - número de querys del método
   * @param errorBundle - bundle con todos los errores
   * @throws BusinessRuleException
   * @throws GcgcCorruptedRegisterException
   * @throws CenOpeClassMethodBadUseException
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   * @throws ParserConfigurationException
   * @throws SQLException
   * @throws Exception
   * */ 
  public void enviarMailInforme(CenOpeRqHeaderData header, long idPafu, CenOpePaFuInformeData informeData,
                                String nombreHtml, String nombreMetodo, int numQuerysMetodo, ResourceBundle errorBundle)
    throws  BusinessRuleException, GcgcCorruptedRegisterException, CenOpeClassMethodBadUseException, InvalidRequest,
            GcqsQuerySystemException, ParserConfigurationException, SQLException, BusinessRuleException, Exception{

    //Generar el xml e invocar al servicio de reports para generar el informe

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    // A parser configuration failure is reported as the localized ReportSystemError with code
    // -100.
    DocumentBuilder builder;
      try {
        builder = factory.newDocumentBuilder();
      } catch (ParserConfigurationException e) {
              logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ReportSystemError"), -100);
      }
      Document document = builder.newDocument();
      // Root element of the report request, carrying the method name and the user, profile,
      // language, country, session and authority of the caller.
      Element root = document.createElement("content");
      root.setAttribute("method", "getReport");
      User user = header.getUser();
      root.setAttribute("user", Long.toString(user.getId()));
      root.setAttribute("userName", user.getName());
      Profile profile = header.getProfile();
      root.setAttribute("profileId", Long.toString(profile.getId()));
      root.setAttribute("sessionId", "1");
      root.setAttribute("language", header.getLanguage().getLanguageCode());
      root.setAttribute("country", header.getCountry().getCountryCode());
      // Replaces the "1" set above, so the request carries the header's session id.
      root.setAttribute("sessionId", header.getSessionId());
      root.setAttribute("authorityId", header.getAuthorityId());

      Element query = document.createElement("Query");
      Element method = document.createElement("method");
      method.appendChild(document.createTextNode(nombreMetodo));
      query.appendChild(method);
      // Adds numQuerysMetodo identical argument lists, each holding idPafu once. For example, 3
      // gives three lists with the same value, and 0 gives none.
      for (int i = 0; i < numQuerysMetodo; i++) {
        Element argumentList = document.createElement("ArgumentList");
        Element argument = document.createElement("argument");
        argument.setAttribute("value",Long.toString(idPafu));
        argumentList.appendChild(argument);
        query.appendChild(argumentList);
      }
      Element reportTemplate = document.createElement("ReportTemplate");
      reportTemplate.appendChild(document.createTextNode(nombreHtml ));

      // The query goes in before the report template, and the root is attached to the document
      // last.
      root.appendChild(query);
      root.appendChild(reportTemplate);
      document.appendChild(root);
      try {
        ReportRequestDOMImp request = new ReportRequestDOMImp(document);
        ResolveReportService reportService = new ResolveReportService();
        Result result = reportService.execute(request);
              // The result text is stored as the report reference; enviarInformeVigente later
              // reads it back through getInforme.
              informeData.setInforme(result.toString());
      } catch (Exception e) {
        logInstance.error("["+ new Timestamp(System.currentTimeMillis()).toString() + "]: " + "Error [" + e.toString() + "]");
        throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ReportSystemError"), -100);
      }
      // The mail is sent only after the report service has returned successfully.
      enviarInformeVigente(header, informeData, errorBundle);
  }

  /**Este método crea un registro en la tabla de relación de apuntes (CenOpeRelaApuntes) describiendo el cambio de versión del informe
   * @param tipoInforme -tipoInforme
   * @param idPafu - Id del informe modificado
   * @param resourceBundle - bundle con los textos
   * @param header - cabecera del usuario
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws InvalidResult
   * */ 
    public static void insertRegisterEventLog(String tipoInforme,long idPafu, ResourceBundle resourceBundle, CenOpeRqHeaderData header) throws SQLException, GcqsQuerySystemException,
              BusinessRuleException, InvalidResult 
     {
        CenOpeRelaApuntesData relaApuntesData = new CenOpeRelaApuntesData();
        long lIdRelaApunte=0;
        CenOpeComunHelper.getSystemDateTs(header);
        
        // Only the six types handled below fill this. Any other type leaves it null, and its
        // toString call below then throws.
        Timestamp fechaApunte=null;
        
        // Each branch reads the record and takes its update user, update date (as the entry date),
        // installation code and application time (as the entry start).
        if(tipoInforme.equals(CenOpeShared.getPafuReportTerm()))
        {
            CenopePafuTermicas termicasPersistence=CenopePafuTermicas.read(header.getConn(),
            idPafu);
            relaApuntesData.setCodUsuario(termicasPersistence.getCodUsuarioAct());
            relaApuntesData.setFecHorApunteExtended(new java.sql.Date(termicasPersistence.getFecHorAct().getTime()));
            relaApuntesData.setCodInstalacion(termicasPersistence.getCodGrupo());
            relaApuntesData.setFecHorIniExtended(new java.sql.Date(termicasPersistence.getFecHorAplicacionTs().getTime()));
            fechaApunte=termicasPersistence.getFecHorAplicacionTs();
            
        }
        else if(tipoInforme.equals(CenOpeShared.getPafuReportCCC()))
        {
            CenopePafuCiclos ciclosPersistence=CenopePafuCiclos.read(header.getConn(),idPafu);
            relaApuntesData.setCodUsuario(ciclosPersistence.getCodUsuAct());
            relaApuntesData.setFecHorApunteExtended(new java.sql.Date(ciclosPersistence.getFecHorAct().getTime()));
            relaApuntesData.setCodInstalacion(ciclosPersistence.getCodGrupo());
            relaApuntesData.setFecHorIniExtended(new java.sql.Date(ciclosPersistence.getFecHorAplicacion().getTime()));
            // Cycles keep their application time as a date, so it is wrapped in a Timestamp for
            // the formatting below.
            fechaApunte=new Timestamp(ciclosPersistence.getFecHorAplicacion().getTime());
        }else if(tipoInforme.equals(CenOpeShared.getPafuReportHid()))
        {
            CenopePafuHidraulicas hidraulicasPersistence=CenopePafuHidraulicas.read(header.getConn(),
            idPafu);
            relaApuntesData.setCodUsuario(hidraulicasPersistence.getCodUsuarioAct());
            relaApuntesData.setFecHorApunteExtended(new java.sql.Date(hidraulicasPersistence.getFecHorAct().getTime()));
            // For hydraulic records the installation is the central code rather than a group code.
            relaApuntesData.setCodInstalacion(hidraulicasPersistence.getCodCentral());
            relaApuntesData.setFecHorIniExtended(new java.sql.Date(hidraulicasPersistence.getFecHorAplicacionTs().getTime()));
            fechaApunte=hidraulicasPersistence.getFecHorAplicacionTs();
        }else if (tipoInforme.equals(CenOpeShared.getPafuReportConsumos()))
        {
            CenopePafuConsumos consumosPersistence=CenopePafuConsumos.read(header.getConn(),idPafu);
            relaApuntesData.setCodUsuario(consumosPersistence.getCodUsuarioAct());
            relaApuntesData.setFecHorApunteExtended(new java.sql.Date(consumosPersistence.getFecHorAct().getTime()));
            relaApuntesData.setCodInstalacion(consumosPersistence.getCodGrupo());
            relaApuntesData.setFecHorIniExtended(new java.sql.Date(consumosPersistence.getFecHorAplicacionTs().getTime()));
            fechaApunte=consumosPersistence.getFecHorAplicacionTs();
        }else if (tipoInforme.equals(CenOpeShared.getPafuReportCostesNuevoInf()))
        {
            CenopePafuCostes costesPersistence=CenopePafuCostes.read(header.getConn(),idPafu);
            relaApuntesData.setCodUsuario(costesPersistence.getCodUsuarioAct());
            relaApuntesData.setFecHorApunteExtended(new java.sql.Date(costesPersistence.getFecHorAct().getTime()));
            relaApuntesData.setCodInstalacion(costesPersistence.getCodGrupo());
            relaApuntesData.setFecHorIniExtended(new java.sql.Date(costesPersistence.getFecHorAplicacionTs().getTime()));
            fechaApunte=costesPersistence.getFecHorAplicacionTs();
        }else if(tipoInforme.equals(CenOpeShared.getPafuReportConsumosCC()))
        {
            CenopePafuCcConsumos consumosCcPersistence=CenopePafuCcConsumos.read(header.getConn(),idPafu);
            relaApuntesData.setCodUsuario(consumosCcPersistence.getCodUsuarioAct());
            relaApuntesData.setFecHorApunteExtended(new java.sql.Date(consumosCcPersistence.getFecHorAct().getTime()));
            relaApuntesData.setCodInstalacion(consumosCcPersistence.getCodGrupo());
            relaApuntesData.setFecHorIniExtended(new java.sql.Date(consumosCcPersistence.getFecHorAplicacionTs().getTime()));
            fechaApunte=consumosCcPersistence.getFecHorAplicacionTs();
        }else if(tipoInforme.equals(CenOpeShared.getPafuReportCostesCC()))
        {
            CenopePafuCcCostes costesCcPersistence=CenopePafuCcCostes.read(header.getConn(),idPafu);
            relaApuntesData.setCodUsuario(costesCcPersistence.getCodUsuarioAct());
            relaApuntesData.setFecHorApunteExtended(new java.sql.Date(costesCcPersistence.getFecHorAct().getTime()));
            relaApuntesData.setCodInstalacion(costesCcPersistence.getCodGrupo());
            relaApuntesData.setFecHorIniExtended(new java.sql.Date(costesCcPersistence.getFecHorAplicacionTs().getTime()));
            fechaApunte=costesCcPersistence.getFecHorAplicacionTs();
        }

        // Timestamp.toString gives "yyyy-mm-dd hh:mm:ss.f". Characters 8-10 are the day, 4-8 are
        // "-mm-", 0-4 are the year and 10-16 are " hh:mm", which together give "dd-mm-yyyy hh:mm".
        String sFechaApunte = fechaApunte.toString().substring(8,10);//dia             
        sFechaApunte = sFechaApunte.concat(fechaApunte.toString().substring(4,8));//mes            
        sFechaApunte = sFechaApunte.concat(fechaApunte.toString().substring(0,4));//año                                                
        sFechaApunte = sFechaApunte.concat(fechaApunte.toString().substring(10,16));//hora
        
        // Fixed entry type and state values, with the end time, alarm, correction and the
        // remaining optional fields written as explicit nulls.
        relaApuntesData.setCodTipoApunte(new String("PF"));
        relaApuntesData.setIdRelaEstados(9);
        relaApuntesData.setNullFecHorFin();
        relaApuntesData.setNullIndAlarma();
        relaApuntesData.setNullIndCorregido();
        relaApuntesData.setIndIncidencia(false);
        relaApuntesData.setIndRelevante(false);
        relaApuntesData.setNullIdRelaEvAct();
        relaApuntesData.setNullDesDescripcion();
        relaApuntesData.setNullIdApunteAux();
        relaApuntesData.setNullCodEquipoAfectado();
        
        Vector vNombreNodo = CenOpeComunHelper.getElementDesc(relaApuntesData.getCodInstalacion(),header);
        Vector VAux = new Vector();
        VAux = (Vector)vNombreNodo.elementAt(1);
        String nombreNodo = (String)VAux.elementAt(0);
            
        // The description is built as VersionChange + " " + category + ". " + ApplicationDate + ":
        // " + the formatted date, with each text taken from the bundle.
        String desApunte = ((CenOpeResourceBundle)resourceBundle).getString("VersionChange") + " ";
        
        // Both costs types and combined-cycle costs map to GenerationCosts. The new-format costs
        // type matches none of these branches, so its text has no category.
        if(tipoInforme.equals(CenOpeShared.getPafuReportCostes()) ||
        tipoInforme.equals(CenOpeShared.getPafuReportCostesCC()))
        {
            desApunte = desApunte.concat(((CenOpeResourceBundle)resourceBundle).getString("GenerationCosts"));
        }
        else if (tipoInforme.equals(CenOpeShared.getPafuReportConsumos()) ||
        tipoInforme.equals(CenOpeShared.getPafuReportConsumosCC()))
        {
            desApunte = desApunte.concat(((CenOpeResourceBundle)resourceBundle).getString("FuelsUsage"));
        }
        else if (tipoInforme.equals(CenOpeShared.getPafuReportTerm()) ||
        tipoInforme.equals(CenOpeShared.getPafuReportHid()) ||
        tipoInforme.equals(CenOpeShared.getPafuReportCCC()))
        {
            desApunte = desApunte.concat(((CenOpeResourceBundle)resourceBundle).getString("SupplyCharact"));
        }
        
        String sFechaAplicacion=". "+
                                ((CenOpeResourceBundle)resourceBundle).getString("ApplicationDate")+
                                ": "+
                                sFechaApunte;
        
        String desApunteInstalacion = desApunte + sFechaAplicacion;
        relaApuntesData.setDesApunte(desApunteInstalacion);
        
        
        CenOpeRelaHelper helper = new CenOpeRelaHelper();
        // The entry is stored through CenOpeRelaHelper, which returns the new entry's id.
        lIdRelaApunte = helper.insertRelaApuntes(header, relaApuntesData);
        
    }

}
