package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import com.cydenex.ocen.bdi.comun.helper.CenRqHeaderHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateExcelFormula;
import com.cydenex.ocen.bdi.report.helper.CenBdiGenerateReportHelper;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.bundle.CenBdiResourceBundle;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

/**
 * Helper for records of the relations book and their copies in the EM book.
 */
public class CenOpeRelaHelper
{
  /**
   * Obtiene los correos electronicos registrados para los codigos de usuario
   *  (separados por ';') que se pasan por parametro
   * @param conn
   * @param header
   * @param codUsuarios
   * @return lista de correos separados por ';'
   * @throws CenBusinessRuleException
   * @throws SQLException
   */
	private static String getUserListByCodUsuarios(Connection conn, CenOpeRqHeaderData header, String codUsuarios) throws CenBusinessRuleException, SQLException 
	{

		String strTo= "";
		String sCodUsuarios = "";
		List listMail = null;
		String[] strCodUsuarios = null;
		CenbdtCorreoElectronico pCorreo = null;

		// split drops trailing empty pieces, so "a;b;" yields two codes, while an empty string
		// yields one empty code and the filter COD_USUARIO IN ('').
		strCodUsuarios = codUsuarios.split(";");
		for (int i = 0; i < strCodUsuarios.length; i++) {
			// Each code is quoted and its single quotes doubled so it stays one SQL literal, e.g.
			// "a;O'B" becomes 'a','O''B'.
			sCodUsuarios += "'"+strCodUsuarios[i].replace("'", "''")+"'";
			if (i < (strCodUsuarios.length-1)) {
				sCodUsuarios += ",";
			}
		}
		listMail =  CenbdtCorreoElectronico.search(header.getConn(), "COD_USUARIO IN (" + sCodUsuarios + ")", "");

		if (!listMail.isEmpty()) {
			for(int i = 0; i < listMail.size(); i++) {
				pCorreo = (CenbdtCorreoElectronico)listMail.get(i);
				if (pCorreo.isNullDireccionCorreo()) {
					Log.getInstance().trace("-- El USUARIO = " + pCorreo.getCodUsuario() + " no tiene CORREO configurado --");
				}
				else {
					// Every address is followed by ';', including the last, e.g. "x@d;y@d;". The
					// result is empty when no listed user has an address.
					strTo += pCorreo.getDireccionCorreo()+";";
				}
			}
		}
		else {
			Log.getInstance().trace("-- Los usuarios = " + codUsuarios + " no se encuentran en la tabla CENBDT_CORREO_ELECTRONICO --");
		}

		return strTo;
	  }

 /**
  * Copies a record into the EM book of its installation, and for a correction (lIdRelaAux > 0)
  * moves flags, relations and evidence from the corrected EM record to the new one. Returns the
  * new EM id, or 0 when no EM node exists.
  */
 public  long insertRelaApunteEM(CenOpeRqHeaderData header,CenopeRelaApuntes pRelaApuntes, long lIdRelaAux) throws InvalidRequest, SQLException,BusinessRuleException, GcqsQuerySystemException,IllegalArgumentException, InvalidResult, GcgcCorruptedRegisterException {
        long idRelaEM = 0;
        List vList = null;
        CenOpeRelaHelper relaHelp = new CenOpeRelaHelper();
        CenopeRelaEvAct evAct = null;
        CenopeRelaApuntes pAux = null;
        String mode = "INSERT";
        String idSecEM="";
        

        // A null id means no EM node is configured for the record's installation, and the method
        // then returns 0 without writing anything.
        idSecEM = relaHelp.getIdSecuencialElemDem(header,header.getConn(),pRelaApuntes.getCodInstalacion());
        if (idSecEM!=null){
            Log.getInstance().trace("Se hace una copia del apunte " +pRelaApuntes.getIdRelaApuntes());
            CenOpeRelaApuntesData relaApuntesData = new CenOpeRelaApuntesData(header, pRelaApuntes.getIdRelaApuntes());
            Log.getInstance().trace("Se modifica para que el apunte se guarde en el libro de EM (id_secuencial_elementos = " + idSecEM + ")");
           
            CenopeRelaApuntes apuEm = CenopeRelaApuntes.read(header.getConn(), pRelaApuntes.getIdApunteAux());
		    // When the original points to an auxiliary record, the copy points to that record's EM
		    // counterpart instead.
		    if (apuEm!=null)
					relaApuntesData.setIdApunteAux(apuEm.getIdRelaEm());					
           

            relaApuntesData.setCodInstalacion(idSecEM); // se cambia el nodo a los EM
            relaApuntesData.setDesDescripcion(pRelaApuntes.getDesDescripcion()); // se copia la descripcion del apunte original
            idRelaEM = relaHelp.insertRelaApuntes(header, relaApuntesData);

            // Nuevo
            CenOpeRelaApuntesData relaApuntesNew = new CenOpeRelaApuntesData(header, idRelaEM);
										
            //Si  es una correccion, copiar los datos del anterior
            if (lIdRelaAux>0){
            	mode= "CHANGE";
		
                pAux = CenopeRelaApuntes.read(header.getConn(), lIdRelaAux);
		// From here lIdRelaAux holds the EM-book counterpart of the corrected record, so every
		// read, flag change and copy below acts on EM records, not on the originals.
		lIdRelaAux=pAux.getIdRelaEm(); //id del registro del EM correspondiente
		        
                //Se recupera la correccion anterior
                CenopeRelaApuntes pCenopeRelaApuntesOld =CenopeRelaApuntes.read(header.getConn(), lIdRelaAux);
                
                // Seteamos para el nuevo el id Apunte del EM
                relaApuntesNew.setIdApunteAux(pCenopeRelaApuntesOld.getIdRelaEm());						
                
				//Se pone el registro anterior como IND_CORREGIDO = TRUE
				pCenopeRelaApuntesOld.setIndCorregido(true);
				pCenopeRelaApuntesOld.setOptimistLock(pCenopeRelaApuntesOld.getOptimistLock());
				pCenopeRelaApuntesOld.update(header.getConn());

                //Quitarle la marca IND_RELEVANTE al apunte del cual se hace la corrección.
                CenOpeRelaApuntesData relaApuntesCorregido = new CenOpeRelaApuntesData(header, lIdRelaAux); 
        						relaApuntesCorregido.setIdRelaApuntes(lIdRelaAux);					
	                 //Se recupera la correccion anterior para ajustar el OptimistLock
	                 pCenopeRelaApuntesOld =CenopeRelaApuntes.read(header.getConn(), lIdRelaAux);
	        	 relaApuntesCorregido.setOptimistLock(pCenopeRelaApuntesOld.getOptimistLock()); 
				
                // Relevance moves to the new record only when the corrected one had it; otherwise
                // neither record's relevance flag is touched.
                if (relaApuntesCorregido.getIndRelevante()) {
                    relaApuntesCorregido.setIndRelevante(false);
                    relaHelp.setIndRelevanteRelaApuntes(header, relaApuntesCorregido);
                    // se sube el OptimistLock al hacer la llamada anterior
                    relaApuntesCorregido.setOptimistLock(relaApuntesCorregido.getOptimistLock()+1L);
                    // Eliminado el indicador del anterior pasarlo al nuevo
                    relaApuntesNew.setIndRelevante(true);
                    relaHelp.setIndRelevanteRelaApuntes(header, relaApuntesNew);
                    // se sube el OptimistLock al hacer la llamada anterior
                    relaApuntesNew.setOptimistLock(relaApuntesNew.getOptimistLock()+1L);
                }

                if (pCenopeRelaApuntesOld.getIndIncidencia()) {
                    // Pasar el indicador del anterior al nuevo
                    relaApuntesNew.setIndIncidencia(true);
                    relaHelp.setIndIncidenciaRelaApuntes(header, relaApuntesNew);
                    // se sube el OptimistLock al hacer la llamada anterior
                    relaApuntesNew.setOptimistLock(relaApuntesNew.getOptimistLock()+1L);
                }
            
	       relaApuntesCorregido.setIndCorregido(true);
               relaHelp.setIndCorregidoRelaApuntes( header, relaApuntesCorregido);

                // Relacion Comentarios
                relaHelp.copyRelaComentarios(header, lIdRelaAux, idRelaEM);

                // Relacion Relacion Estado de Tramitaciones
                relaHelp.copyRelaRelEstRelat(header, lIdRelaAux, idRelaEM, relaApuntesNew.getIdRelaEstados());
                // Copia de las demas relaciones del apunte anterior
                relaHelp.copyIninRelRela(header, lIdRelaAux, idRelaEM);
                relaHelp.copyIngeRelRela(header, lIdRelaAux, idRelaEM);
                relaHelp.copyIndInstRelRela(header, lIdRelaAux, idRelaEM);
                // Relacion Verificaciones de los eventos
                relaHelp.copyVertiEventos(header, lIdRelaAux, idRelaEM);
                // Relacion Documentos asociados
                relaHelp.copyDocsAsoc(header, lIdRelaAux, idRelaEM);
                // se debe actualizar en el registro nuevo el TIMESTAMP
                CenopeRelaApuntes apu = CenopeRelaApuntes.read(header.getConn(), relaApuntesNew.getIdRelaApuntes());
                apu.setIdRelaApuntes(relaApuntesNew.getIdRelaApuntes());
                apu.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));

                if (CenOpeShared.getRelaUpdateCheckSendMail()){
                	// With the mail check enabled, an unchanged start date copies the old
                	// batch-mail flag. A changed start date in the future clears the flag if the
                	// old one was set. A changed date now or in the past keeps a set flag and
                	// otherwise leaves the copy's own value.
                	if (relaApuntesNew.getFecHorIni().compareTo(pCenopeRelaApuntesOld.getFecHorIni()) != 0) {
                        // Se ha modificado el campo Fecha y hora de pp,
                        // y hay un Anterior marcado con el check de BatchMail con fecha posterior a la actual:
                        // en este caso el valor de CHECK BATCH MAIL es false
                        if (relaApuntesNew.getFecHorIni().compareTo(new java.util.Date()) > 0) {
                            if (pCenopeRelaApuntesOld.getCheckBatchMail()) {
                                apu.setCheckBatchMail(false);
                            }
                        } else if (relaApuntesNew.getFecHorIni().compareTo(new java.util.Date()) <= 0) {
                            // Se ha modificado el campo Fecha y hora de pp,
                            // y hay un Anterior marcado con el check de BatchMail con la fecha actual o antes:
                            // Mantiene el valor del anterior
                            if (pCenopeRelaApuntesOld.getCheckBatchMail())
                                apu.setCheckBatchMail(pCenopeRelaApuntesOld.getCheckBatchMail());
                        }
                     }
                    else
                        apu.setCheckBatchMail(pCenopeRelaApuntesOld.getCheckBatchMail());
                }
                
                // Se hacen todos los cambios anteriores y despues se actualiza el registro ya copiado
                apu.update(header.getConn());
                // Relacion Evidencias Apuntes
				CenopeRelaApuntesEvid evid = null;
				// Evidence rows are reassigned rather than copied, so afterwards they belong only
				// to the new record and the corrected EM record keeps none.
				vList = CenopeRelaApuntesEvid.search(header.getConn(), "ID_RELA_APUNTES = " + lIdRelaAux, "");						
				if (!vList.isEmpty())
				{
					for(int i = 0; i < vList.size(); i++) 
					{
						evid = (CenopeRelaApuntesEvid)vList.get(i);
						evid.setIdRelaApuntes(relaApuntesNew.getIdRelaApuntes());
						evid.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
						evid.setCodUsuAct( String.valueOf(header.getUser().getId()) );
						evid.update(header.getConn());
					}
				}
            }
            Log.getInstance().trace("Creado nuevo apunte en el libro de registros de EM: " + idRelaEM);

            // The original is marked as sent and linked to its EM copy for both new entries and
            // corrections.
            pRelaApuntes.setEnvioEm(true);
            pRelaApuntes.setIdRelaEm(idRelaEM);
            pRelaApuntes.update(header.getConn());

            evAct = CenopeRelaEvAct.read(header.getConn(), pRelaApuntes.getIdRelaEvAct());
        
        }else{
        	Log.getInstance().trace("No existe nodo parametrizado DEM para el nodo: " + pRelaApuntes.getCodInstalacion());
        }
        return idRelaEM;
	}

	/**
	 * Builds the report for a record from the configured template and mails it as an attachment to
	 * the event's recipients.
	 */
	public void sentMailWithDocum(Connection conn, CenOpeRelaApuntesData apunte, CenopeRelaEvAct evAct,CenOpeRqHeaderData data) throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {
		long lIdDocum = 0;
		long lIdZonaHoraria = 0;
		String where = null;
		String sExtension = "";
		String sSubject = null;
		String sSubjectBundle = null;
		String sBody = null;
		String sBodyBundle = null;
		String sFileName = null;
		String sFileNameBundle = null;
		String[] strTo = null;
		String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
		List lstParam = new ArrayList();
		List<String> lisMailTo = new ArrayList<String>();
		Map hmNomBytesDocum = new HashMap();
		ByteArrayOutputStream baosInformeExcel = null;
		InputStream is = null;
		ResourceBundle oBundle = null;
		CenbdeElementos pElem = null;

		CenBdiGenerateReportHelper objReportHelper = new CenBdiGenerateReportHelper();
		CenMailHelper objMail = new CenMailHelper(data.getErrBundle());

		Language language = data.getLanguage();
		Country country = data.getCountry();
		ResourceBundle bundleOpe = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(), country.getCountryCode()));

		String sUserTo = this.getUserDestino(conn, data, evAct.getIdUserEmail(), evAct.getUserEmail(), String.valueOf(evAct.getSms()));

		// No recipients means no report is built and no mail is sent.
		if (sUserTo != null && !sUserTo.equalsIgnoreCase("")) {
			strTo = sUserTo.split(";");
			Log.getInstance().trace("sentMailWithDocum, destinatarios del mail: "+sUserTo);
			for (int j=0; j<strTo.length; j++) {
				Log.getInstance().trace("Destinatario " + j +" - "+ strTo[j]);
				// Duplicate recipients are dropped by exact, case-sensitive match, keeping the
				// first occurrence and its order.
				if (!lisMailTo.contains(strTo[j])) {
					lisMailTo.add(strTo[j]);
				}
			}
			strTo = lisMailTo.toArray(new String[0]);

			// Obtenemos los textos para el envío del mail
			pElem = CenbdeElementos.read(conn, new Long(apunte.getCodInstalacion()));
			Object[] arguments = {
						evAct.getDesNombreEvAct(),
						pElem.getNomFuncional()};
			sSubjectBundle = "RelaMailReportSubjectCreate";
			sBodyBundle = "RelaMailReportBodyCreate";
			sFileNameBundle = "RelaMailReportFileNameCreate";

			sSubject = ((CenOpeResourceBundle) bundleOpe).getString(sSubjectBundle, arguments);
			sBody = ((CenOpeResourceBundle) bundleOpe).getString(sBodyBundle, arguments);
			sFileName = ((CenOpeResourceBundle) bundleOpe).getString(sFileNameBundle, arguments);

			// Obtenemos el Id del Documento que va a utilizarse como plantilla para generar el informe
			lIdDocum = CenOpeShared.getDemIdDocumTemplateRela();

			// Obtenemos los parametros para el paso al informe asociado
			// Primero el Timezone a ultilizar para el informe
			lIdZonaHoraria = CenBdiTimeZoneHelper.getInstance().getTimeZoneToNode(data,evAct.getCodInstalacion(), true);
			Log.getInstance().info("TimeZone: " + lIdZonaHoraria);
			// Report parameters are positional: record id, language code, time-zone id, e.g.
			// ["1234", "es", "2"].
			lstParam.add(Long.toString(apunte.getIdRelaApuntes()));
			lstParam.add(data.getLanguage().getLanguageCode());
			lstParam.add(new Long(lIdZonaHoraria).toString());
			// Obtenemos el documento para ser adjuntado como informe asociado al mail
			baosInformeExcel = CenBdiGenerateExcelFormula.processPlantillaToByte(lIdDocum,lstParam);
			// Se obtienen los bytes del informe generado
			byte[] content = baosInformeExcel.toByteArray();
			// Llamamos para obtener el Bundle de BDI
			CenRqHeaderHelper.getBundleBDI();
			oBundle = CenBdiResourceBundle.getBundle("com.cydenex.ocen.util.bundle.CenBdiResourceBundle");
			// Obtenemos el tipo de extension del Archivo final generado para adjuntarlo al correo
			sExtension = objReportHelper.extensionPlantilla(lIdDocum,conn,oBundle);
			// The extension comes from the template document, e.g. base name "Report" and
			// extension "xls" give "Report.xls".
			sFileName = sFileName + "." + sExtension;
			// Seteo de los DATOS obtenidos a la clase para el envio de mail CenMailHelper
			objMail.setBufTo(strTo);
			objMail.setText(sBody);
			objMail.setSubject(sSubject);
			is = new ByteArrayInputStream(content);
			// The attachment map is keyed by file name, with the value a stream over the generated
			// report bytes.
			hmNomBytesDocum.put(sFileName,is);
			objMail.setHNomBytesFich(hmNomBytesDocum);
			objMail.sendMailAttachment();

			Log.getInstance().trace("El Mail se ha enviado correctamente");
		}
	}

	/**
	 * For each record, relation-state rows and type rows are deleted before the record itself, so
	 * no child row is left pointing at a deleted record. This method neither commits nor rolls
	 * back, so a failure midway leaves earlier deletions to the caller's transaction.
	 */
	public static void deleteApuntes(Connection conn, List<CenopeRelaApuntes> listApunteDB) throws SQLException, GcgcCorruptedRegisterException {

		for (int i = 0; i < listApunteDB.size(); i++) {
			CenopeRelaApuntes pApunteDB = listApunteDB.get((i));

			// Proceso para borrar las relaciones con los CenopeRelaRelEstRelat
	        List vListRelEstRelat = null;
	        CenopeRelaRelEstRelat pRelEst = null;

	        vListRelEstRelat = CenopeRelaRelEstRelat.search(conn,"ID_RELA_APUNTES = " + pApunteDB.getIdRelaApuntes(),"");

	        for (int j = 0; j < vListRelEstRelat.size(); j++) {
	          pRelEst = (CenopeRelaRelEstRelat) vListRelEstRelat.get(j);
	          pRelEst.setOptimistLock(pRelEst.getOptimistLock());
	          pRelEst.delete(conn);
	        }

	        // Otros borrados anteriores al principal
	        List vListApuntesTipos = null;
			CenopeRelaApuntesTipos pApuntTipo = null;

			vListApuntesTipos = CenopeRelaApuntesTipos.search(conn,"ID_RELA_APUNTES = " + pApunteDB.getIdRelaApuntes(),"");

			for (int k = 0; k < vListApuntesTipos.size(); k++) {
				pApuntTipo = (CenopeRelaApuntesTipos) vListApuntesTipos.get(k);
				pApuntTipo.setOptimistLock(pApuntTipo.getOptimistLock());
				pApuntTipo.delete(conn);
			}


			// Borrado del registro principal
			pApunteDB.setOptimistLock(pApunteDB.getOptimistLock());
			pApunteDB.delete(conn);
		}
  }  
        			  
}
