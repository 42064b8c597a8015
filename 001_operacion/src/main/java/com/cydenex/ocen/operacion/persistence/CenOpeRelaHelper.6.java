package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.persistence.CenbdtCorreoElectronico;
import com.cydenex.ocen.operacion.domain.CenOpeRelaShiftRead;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenMailHelper;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

/**
 * Operations on log entries and their communications: state changes validated against the
 * transition rules, single-flag updates, mail sending, and comment and relevance history inserts.
 * Business failures surface as BusinessRuleException with code -100.
 */
public class CenOpeRelaHelper
{

    /**
    * Metodo de envio de correo de Cambio de Estado al Usuario Solicitante.
    *
    * @param header  CenOpeRqHeaderData
    * @param idRelaEvAct el id del evento
    * @param idApunteEstado el id del estado
    * @param codSolicitante el id del usuario solicitante
    * @param asunto el texto del Asunto del mail
    * @param cuerpo el texto de cuerpo del mail
    * @return Boleano par informar si se pudo enviar o no
    * @exception SQLException
    * @exception BusinessRuleException
    */
    private boolean sendEmailToSolic(
      CenOpeRqHeaderData header,
      Long idRelaEvAct,
      Long idApunteEstado,
      String codSolicitante,
      String asunto,
      String cuerpo)
      throws SQLException,
      BusinessRuleException
    {
        // False only when the first configuration row for this event and state has
        // send-to-requester turned off. A disabled feature flag or a missing row both count as
        // success.
        boolean send = false;
        CenopeRelaConfApuntEstados cenopeRelaConfApuntEstados = null;
        CenopeRelaConfApuntEstados cenopeRelaConfApuntEstAux = null;
        CenbdtCorreoElectronico cenbdtCorreoElectronico = null;
        CenbdtCorreoElectronico cenbdtCorreoSolic = null;
        String sWhere = null;
        String sSort = "";
        Vector vecSolicitante = null;
        Vector vecApuntEstados = null;
        Vector vecAux = null;
        CenMailHelper cenMail = new CenMailHelper((CenOpeResourceBundle)header.getErrBundle());
        // Obtenemos el envio del correo (Usuario Solicitante)
        if(CenOpeShared.getOpeActivateReqLRD16001()){
            cenopeRelaConfApuntEstados = new CenopeRelaConfApuntEstados();
            sWhere =  "";
            // A null id is concatenated as the text null, so the filter matches no row and the
            // method returns true.
            sWhere += "ID_RELA_EV_ACT = " + idRelaEvAct;
            sWhere += " AND ID_APUNTES_ESTADOS = " + idApunteEstado;
            vecApuntEstados = cenopeRelaConfApuntEstados.search(header.getConn(),sWhere,sSort);
            if(vecApuntEstados.size() > 0) {
                // Only the first matching configuration row is used; any further rows are ignored.
                cenopeRelaConfApuntEstAux = (CenopeRelaConfApuntEstados) vecApuntEstados.get(0);
                if(cenopeRelaConfApuntEstAux.getSendSolic()) {

                    // Obtenemos el mail del solicitante
                    cenbdtCorreoElectronico = new CenbdtCorreoElectronico ();
                    sWhere = "";
                    // Se escapan las comillas simples del literal
                    sWhere = "COD_USUARIO=(SELECT LOGIN_NAME FROM GCSS_USER WHERE USER_ID="
                            + (codSolicitante == null ? "null" : "'" + codSolicitante.replace("'", "''") + "'")  + ")";
                    // A null requester id makes the subquery compare USER_ID = null, which matches
                    // no row in SQL, so no mail is sent.
                    vecSolicitante = cenbdtCorreoElectronico.search (header.getConn(),sWhere,sSort);
                    
                    // Enviamos mail a solicitante si está configurado para tal efecto
                    if(vecSolicitante.size() > 0) {
                        cenbdtCorreoSolic = (CenbdtCorreoElectronico) vecSolicitante.get(0);
                        //Se carga la direccion de correo del solicitante en la posicion 0 del vector de envio de correos
                        String[] emailSolic = new String[1];
                        emailSolic[0]=cenbdtCorreoSolic.getDireccionCorreo();
                        cenMail.setBufTo(emailSolic);
                        cenMail.setSubject(asunto);
                        cenMail.setText(cuerpo);
                        //Se instruye al modulo cenMail para que envie el mail al solicitante
                        cenMail.sendMail();
                    }
                    // True whenever the configuration row allows sending, even when no mail
                    // address was found and nothing was sent.
                    send = true;
                }
            }else{
                // No está configurado el evento / estado
                send = true;
            }
        }else{
            // Si no enviamos mail al solicitante terminamos ok
            send = true;
        }

        return send;
    }

    /**
    * Metodo de envio de correo masivo a los destinatarios devueltos por la consulta CENOPE_COTA_SEND_MAIL.
    *
    * @param header  CenOpeRqHeaderData
    * @return boolean informar si se pudo enviar o no
    * @exception SQLException
    * @exception BusinessRuleException
    */
    public boolean sendMailComunication(CenOpeRqHeaderData header)
        throws  BusinessRuleException, GcqsQuerySystemException, SQLException
    {
        //Definicion de variables
        Vector vecArgs=new Vector();
        Vector vecArgsList=new Vector();
        Vector vecResults=new  Vector();
        Vector vecAux=new  Vector();
        ResultSet rset = null;
        String sAsunto = null;
        String sCuerpo = null;
        Vector vMail = new Vector();

        //Definicion de objetos con los que se trabaja
        CenOpeResourceBundle errorBundle = (CenOpeResourceBundle)header.getErrBundle();
        CenMailHelper cenMail = new CenMailHelper(errorBundle);

        //Parametros de entrada para la query a ejecutar
        vecArgs.addElement(new Long(header.getUser().getId()).toString());
        // The query takes a list of argument sets. One set holding only the current user id, as
        // text, is passed here.
        vecArgsList.addElement(vecArgs);
        //Llamamos a la query que nos devolvera los correos y los datos a enviar
        GcqsQuerySystem querySystem = new GcqsQuerySystem("CENOPE_COTA_SEND_MAIL",
                    vecArgsList,
                    header.getUser().getId(),
                    header.getUser().getName(),
                    header.getProfile().getId(),
                    header.getLanguage().getLanguageCode(),
                    header.getCountry().getCountryCode());
        
        //Ejecucion de la consulta
        querySystem.setConnection(header.getConn());
        querySystem.execute();
        vecResults = querySystem.getResults();

        if(vecResults.size()>0){
            vecAux=(Vector)vecResults.elementAt(0);
            // The first result entry holds the ResultSet at index 1.
            rset=(ResultSet)vecAux.elementAt(1);
            // Every row adds one recipient, but the subject and body are overwritten on each row,
            // so the last row's texts are the ones sent.
            while (rset.next()) {
                sAsunto= rset.getString("DES_PARAMETRO1");
                sCuerpo= rset.getString("DES_PARAMETRO2");
                vMail.add(rset.getString("EMAIL"));
            }
        }
        // Ponemos los correos electronicos en un array para ser tratado por el modulo de envio de correos
        String[] sMail = new String[vMail.size()];
        for(int i=0; i<vMail.size(); i++){
            sMail[i] = vMail.get(i).toString();
        }
        // Pasamos los correos, asunto y texto al objeto del modulo de envio de correos
        cenMail.setBufTo(sMail);
        cenMail.setSubject(sAsunto);
        cenMail.setText(sCuerpo);


        // With no recipients nothing is sent and false is returned, even though the helper has
        // already been given an empty recipient list.
        if(vMail.size()>0){
            // Enviamos el correo
            cenMail.sendMail();
            return true;
        }else{
            // No hay correos destinatarios
            return false;
        }
    }

    /**
    * Este metodo permite el cambio de un estado.
    *
    * @param header CenOpeRqHeaderData
    * @param lIdRelaApuntesRec long ID de apuntes del receptor
    * @param lIdRelaEstadoNew long ID de estado nuevo
    * @param sDesComentario String comentario de cambio de estado
    * @param sCodInstResp String codigo de la instalacion responsable
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception InvalidRequest
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception BusinessRuleException
    * @exception GcqsQuerySystemException
    */
    public boolean changeStatusAction(CenOpeRqHeaderData header,
        long lIdRelaApuntesRec,
        long lIdRelaEstadoNew,
        String sDesComentario,
        String sCodInstResp)
        throws InvalidRequest,
            SQLException,
            GcgcCorruptedRegisterException,
            BusinessRuleException,
            GcqsQuerySystemException {
      boolean booRet=false;
      boolean booAction=false;
      long lIndAction=-1;
      long lIdRelaApuntesEm=0;
      long lIdRelaRecepComunicDg=0;
      String sCodTipoComunicacion="";
      Vector vecActions= new Vector();
      // Read once, so the start time and the entry time of the logged entry are identical.
      Date fecHorActual=CenOpeComunHelper.getSystemDate(header); // Obtiene la fecha del sistema


      // Se instancian los objetos necesarios
      CenOpeRelaApuntesData relaApuntesRec = new CenOpeRelaApuntesData(header, lIdRelaApuntesRec);
      CenOpeRelaApuntesData relaApuntesEm = new CenOpeRelaApuntesData();
      CenopeRelaComunicDg relaComunicDgDb = new CenopeRelaComunicDg();
      CenopeRelaRecepComunicDg relaRecepComunicDgDb = new CenopeRelaRecepComunicDg();


      // Obtener datos de la comunicación
      // Entrada el ID de Apuntes del Receptor
      relaComunicDgDb = getRelaComunicDg(header, relaApuntesRec.getIdRelaApuntes(), relaApuntesRec.getCodInstalacion());
      // getRelaComunicDg throws unless exactly one communication row exists, so these ids always
      // come from that single row.
      lIdRelaApuntesEm= relaComunicDgDb.getIdRelaApuntesEmisor();
      lIdRelaRecepComunicDg = relaComunicDgDb.getIdRelaRecepComunicDg();
      // Obtenemos el apunte del remitente
      relaApuntesEm=new CenOpeRelaApuntesData(header, lIdRelaApuntesEm);
      // Solo se aplica esta acción a aquellos que sean de tipo CE
      if (relaApuntesEm.getCodTipoApunte().compareTo("CE")==0){
          // Obtener tipo de comunicación
          relaRecepComunicDgDb=relaRecepComunicDgDb.read(header.getConn(),lIdRelaRecepComunicDg);
          sCodTipoComunicacion=relaRecepComunicDgDb.getCodTipoComunicacion();
          // A null or empty communication type is reported as a missing definition before any
          // transition check.
          if (sCodTipoComunicacion!=null && sCodTipoComunicacion.compareTo("")!=0){
            // Comprobar si el cambio es valido
            // Entrada: el estado actual, el estado nuevo, y el tipo de comunicación
            if (validateStatusChange(header, relaApuntesRec.getIdRelaEstados(),lIdRelaEstadoNew, sCodTipoComunicacion)){
              // Se pone el nuevo valor del estado en el emisor
              relaApuntesEm.setIdRelaEstados(lIdRelaEstadoNew);
              // Se realiza el cambio de estado.
              // Entrada: el apunte emisor, el comentario, y la instalacion responsable
              changeStatusRelaApuntes (header, relaApuntesEm, sDesComentario, sCodInstResp );
              // Obtener datos para registrar apunte, si es necesario registrarlo
              CenopeRelaRelInstEstados relaRelInstEstados = new CenopeRelaRelInstEstados();
              // Entrada: la instalación en la que se cambia el estado y el nuevo estado
              // Salida: datos de la tabla de relación CENOPE_RELA_REL_INST_ESTADOS
              relaRelInstEstados = relaRelInstEstados.read( header.getConn(), relaApuntesEm.getCodInstalacion(), lIdRelaEstadoNew);
              booAction = relaRelInstEstados.getIndRelatorio();
              // Obtenemos la descripción del estado
              CenopeRelaEstados est = CenopeRelaEstados.read(header.getConn(), lIdRelaEstadoNew);
              String desEstado = est.getDesEstado();
              // The relation row for the issuer's installation and the new state decides whether a
              // "CA" entry is recorded. The state has already changed either way.
              if (booAction){
                  // Se registra el nuevo apunte de cambio de estado
                  relaApuntesEm.setIdApunteAux(lIdRelaApuntesEm);
                  relaApuntesEm.setFecHorIniExtended(fecHorActual);
                  relaApuntesEm.setFecHorApunteExtended(fecHorActual);
                  // Example: state "Cerrado", receiver text "Aviso" and comment "ok" give "Cambio
                  // de estado a: Cerrado. Aviso. . Comentario: ok". A null comment or receiver
                  // text is written as the word "null".
                  relaApuntesEm.setDesApunte(
                          "Cambio de estado a: " + desEstado + ". " + relaApuntesRec.getDesApunte() +
                          ". " + ". Comentario: " + sDesComentario);
                  
                  relaApuntesEm.setCodTipoApunte("CA");
                  insertRelaApuntes(header,relaApuntesEm);
              }
              // True is the only value returned. Every failure path throws BusinessRuleException
              // with code -100.
              booRet=true;
            }else{
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ChangeStateNotValid"),-100);
            }
          }else {
            Object [] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Comunicacion")};
            throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("DefinitionNotFound",errores),-100);
          }
      } else {
        throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("ComunicationNotFound"),-100);
      }
      return booRet;

    }


    /**
    * Devuelve los datos de relación de comunicaciones.
    *
    * @param header CenOpeRqHeaderData
    * @param lIdRelaApuntesRec long ID de apuntes del receptor
    * @param sCodInstalacionRec String codigo de la instalacion del receptor
    * @return CenopeRelaComunicDg objeto con la informacion correspondiente a la relacion de comunicaciones
    * @exception InvalidRequest
    * @exception SQLException
    * @exception BusinessRuleException
    */
    public CenopeRelaComunicDg getRelaComunicDg(CenOpeRqHeaderData header,long lIdRelaApuntesRec,String sCodInstalacionRec)
        throws InvalidRequest, SQLException, BusinessRuleException {
          
        // Declaración de variables
        String sWhere = null;
        String sSort = null;
        Vector vecResults= new Vector();
        CenopeRelaComunicDg relaComunicDgDb = new CenopeRelaComunicDg();
        // Sentencia Where en el recibidor y en su instalación (se escapan las comillas simples del literal)
        sWhere= "ID_RELA_APUNTES_RECEPTOR=" + lIdRelaApuntesRec + " AND COD_INSTALACION='"
                + (sCodInstalacionRec == null ? null : sCodInstalacionRec.replace("'", "''")) + "'";
        sSort="";

        // The search runs only when the id is non-zero and the installation is non-empty.
        // Otherwise an internal error is raised, so a null installation never reaches the query
        // even though the filter text was already built.
        if (lIdRelaApuntesRec!=0 && sCodInstalacionRec!=null && sCodInstalacionRec.compareTo("")!=0){
            // Busqueda de datos de la comunicación
            vecResults = relaComunicDgDb.search (header.getConn(),sWhere, sSort);
            // Zero rows and more than one row are both reported as record not found. Callers can
            // rely on a single, unambiguous communication.
            if(vecResults.size() == 1){
                relaComunicDgDb =(CenopeRelaComunicDg) vecResults.elementAt(0);
            }else{
                Object [] errores = {((CenOpeResourceBundle)header.getErrBundle()).getString("Comunicacion")};
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("RecordNotFound",errores),-100);
            }
        }else{
           throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("InternalError"),-100);
        }

        return relaComunicDgDb;
    }


    /**
    * Comprobar si el cambio es valido
    *
    * @param header CenOpeRqHeaderData
    * @param lIdRelaEstados long ID estado actual
    * @param lIdRelaEstadoNew long ID estado nuevo
    * @param sCodTipoComunicacion String codigo de tipo de comunicación
    * @return boolean true si se permite el cambio
    *         boolean false si no se permite el cambio
    * @exception SQLException
    * @exception BusinessRuleException
    */
    public boolean validateStatusChange(CenOpeRqHeaderData header, long lIdRelaEstados, long lIdRelaEstadoNew, String sCodTipoComunicacion)
        throws SQLException, BusinessRuleException {
          
        // Declaración de variables
        boolean booRet = false;
        String sWhere = null;
        String sSort = null;
        Vector vecResults= new Vector();
        CenopeRelaRelEstados relaRelEstados = new CenopeRelaRelEstados();
        // Se escapan las comillas simples del literal
        sWhere= "ID_RELA_ESTADOS=" + lIdRelaEstadoNew + " AND ID_RELA_ESTADO_PADRE=" + lIdRelaEstados
                + " AND COD_TIPO_COMUNICACION='"
                + (sCodTipoComunicacion == null ? null : sCodTipoComunicacion.replace("'", "''")) + "'";
        sSort="";
        // Zero state ids or a null type raise an internal error. An empty type is still searched
        // and simply finds no row.
        if (lIdRelaEstados!=0 && lIdRelaEstadoNew!=0 && sCodTipoComunicacion!=null){
            vecResults = CenopeRelaRelEstados.search (header.getConn(),sWhere, sSort);
            // A transition is allowed only if exactly one rule row links the current state as
            // parent, the new state and the communication type. Zero or duplicate rows are
            // rejected by throwing. The method never returns false.
            if(vecResults.size() == 1){
                booRet = true;
            }else{
                throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("NonValidChangeState"),-100);
            }
        }else{
           throw new BusinessRuleException(((CenOpeResourceBundle)header.getErrBundle()).getString("InternalError"),-100);
        }

        return booRet;
    }

    /**
    * Metodo que permite corregir una anotacion
    *
    * @param header CenOpeRqHeaderData
    * @param relaApuntes CenOpeRelaApuntesData
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception BusinessRuleException
    * @exception GcqsQuerySystemException
    */
    public boolean setIndCorregidoRelaApuntes (CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
      throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {

      boolean booRet = false;
      CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
      relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
      // The lock value comes from the caller's copy of the entry, so it must have been read from
      // the same record being updated.
      relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
      // The user id is stored as its decimal text, for example 42 becomes "42".
      relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
      relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
      relaApuntesDb.setIndCorregido(relaApuntes.getIndCorregido());
      
      // Only the id, lock, audit fields and the incidence flag are set on a fresh record before
      // the update.
      booRet = relaApuntesDb.update(header.getConn());
      
      // The user is removed from the shift data only after a successful update. A false result
      // leaves it untouched.
      if (booRet) {
          // Borramos el usuario del shift.
          CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                  relaApuntes.getIdRelaApuntes(), header.getUser().getId());
      }

      return booRet;
    }

    /**
    * Metodo que permite indicar una incidencia en una anotacion
    *
    * @param header CenOpeRqHeaderData
    * @param relaApuntes CenOpeRelaApuntesData
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception BusinessRuleException
    * @exception GcqsQuerySystemException
    */
    public boolean setIndIncidenciaRelaApuntes (CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
      throws SQLException, GcgcCorruptedRegisterException, BusinessRuleException, GcqsQuerySystemException {

      boolean booRet = false;
      CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
      relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
      relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
      relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
      relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
      relaApuntesDb.setIndIncidencia(relaApuntes.getIndIncidencia());
      
      // Same pattern as the other flag updates: the audit fields plus one flag, and a shift
      // cleanup only on success.
      booRet = relaApuntesDb.update(header.getConn());
      
      if (booRet) {
          // Borramos el usuario del shift.
          CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                  relaApuntes.getIdRelaApuntes(), header.getUser().getId());
      }

      return booRet;
    }

    /**
    * Metodo que permite indicar que una anotacion es relevante.
    *
    * @param header CenOpeRqHeaderData
    * @param relaApuntes CenOpeRelaApuntesData
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception GcqsQuerySystemException
    * @exception BusinessRuleException
    */
    public boolean setIndRelevanteRelaApuntes (CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
      throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

      boolean booRet = false;
      CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
      relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
      relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
      relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
      relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
      relaApuntesDb.setIndRelevante(relaApuntes.getIndRelevante());

      // Same pattern: the relevance flag plus the audit fields, with shift cleanup only on
      // success.
      booRet = relaApuntesDb.update(header.getConn());
      if (booRet) {
          // Borramos el usuario del shift.
          CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                  relaApuntes.getIdRelaApuntes(), header.getUser().getId());
      }

      return booRet;
    }

    /**
    * Metodo que permite que marcar en una anotación si ya se envió un SMS
    *
    * @param header CenOpeRqHeaderData
    * @param relaApuntes CenOpeRelaApuntesData
    * @return boolean true si se actualizo true
    *         boolean false si no se actualizo false
    * @exception SQLException
    * @exception GcgcCorruptedRegisterException
    * @exception GcqsQuerySystemException
    * @exception BusinessRuleException
    */
    public boolean setIndSMSRelaApuntes (CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
      throws SQLException, GcgcCorruptedRegisterException, GcqsQuerySystemException, BusinessRuleException {

      boolean booRet = false;
      CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
      relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
      relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
      relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
      relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
      relaApuntesDb.setIndSms(relaApuntes.getIndSMS());
      
      // Same pattern for the SMS flag.
      booRet = relaApuntesDb.update(header.getConn());
      
      if (booRet) {
          // Borramos el usuario del shift.
          CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                  relaApuntes.getIdRelaApuntes(), header.getUser().getId());
      }

      return booRet;
    }

  /**
   * Metodo que permite que marcar en una anotación si ya se envió el email
   *
   * @param header CenOpeRqHeaderData
   * @param relaApuntes CenOpeRelaApuntesData
   * @return boolean true si se actualizo true
   *         boolean false si no se actualizo false
   * @exception SQLException
   * @exception GcgcCorruptedRegisterException
   * @exception GcqsQuerySystemException
   * @exception BusinessRuleException
   */
    public boolean setIndEmailRelaApuntes(CenOpeRqHeaderData header,
                                           CenOpeRelaApuntesData relaApuntes)
            throws SQLException, GcgcCorruptedRegisterException,
            GcqsQuerySystemException, BusinessRuleException {

        boolean booRet = false;
        CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
        relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
        relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
        relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        relaApuntesDb.setIndEmail(relaApuntes.getIndEmail());

        // Same pattern for the email flag.
        booRet = relaApuntesDb.update(header.getConn());

        if (booRet) {
            // Borramos el usuario del shift.
            CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                    relaApuntes.getIdRelaApuntes(), header.getUser().getId());
        }
        return booRet;
    }



  /**
   * Metodo que permite cambiar el estado de un apunte.
   *
   * @param header CenOpeRqHeaderData
   * @param relaApuntes CenOpeRelaApuntesData
   * @return boolean true si se actualizo true
   *         boolean false si no se actualizo false
   * @exception SQLException
   * @exception GcgcCorruptedRegisterException
   * @exception GcqsQuerySystemException
   * @exception BusinessRuleException
   */
    public boolean setChangeStateRelaApuntes(CenOpeRqHeaderData header,
                                           CenOpeRelaApuntesData relaApuntes)
            throws SQLException, GcgcCorruptedRegisterException,
            GcqsQuerySystemException, BusinessRuleException {

        boolean booRet = false;
        CenopeRelaApuntes relaApuntesDb = new CenopeRelaApuntes();
        relaApuntesDb.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());
        relaApuntesDb.setOptimistLock(relaApuntes.getOptimistLock());
        relaApuntesDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        relaApuntesDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        relaApuntesDb.setEstado(relaApuntes.getEstado());

        // Same pattern for the state value.
        booRet = relaApuntesDb.update(header.getConn());

        if (booRet) {
            // Borramos el usuario del shift.
            CenOpeRelaShiftRead.delCenOpeRelaApuntesUsr(header.getConn(),
                    relaApuntes.getIdRelaApuntes(), header.getUser().getId());
        }

        return booRet;
    }

    /**
     * Este metodo permite insertar un nuevo registro en la tabla de comentarios.
     *
     * @param header CenOpeRqHeaderData
     * @param relaComentarios CenOpeRelaComentariosData con los datos del comentario.
     * @return el id del comentario creado, 0 si no se inserto.
     * @throws java.sql.SQLException
     * @throws isf.servlets.BusinessRuleException
     * @throws isf.util.GcqsQuerySystemException
     */
    public long insertRelaComentarios(CenOpeRqHeaderData header, CenOpeRelaComentariosData relaComentarios)
            throws SQLException, BusinessRuleException, GcqsQuerySystemException {
        long lIdRelaComentarios = 0;

        CenopeRelaComentarios relaComentariosDb = new CenopeRelaComentarios();
        // The id is reserved before the insert. If the insert fails, that id is not returned and
        // the caller gets 0.
        relaComentariosDb.newId(header.getConn());
        relaComentariosDb.setCodUsuarioAct(new String("") + header.getUser().getId());
        relaComentariosDb.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        relaComentariosDb.setIdRelaApuntes(relaComentarios.getIdRelaApuntes());
        relaComentariosDb.setFecHorComentarioExtended(relaComentarios.getFecHorComentario());
        relaComentariosDb.setCodUsuarioComentario(relaComentarios.getCodUsuarioComentario());
        relaComentariosDb.setDesComentario(relaComentarios.getDesComentario());

        // 0 is the only signal of a failed insert, so callers must treat 0 as not created.
        if (relaComentariosDb.insert(header.getConn())) {
            lIdRelaComentarios  = relaComentariosDb.getIdRelaComentarios();
        }

        return lIdRelaComentarios ;

    }

    /**
     * Este metodo permite insertar un nuevo registro en la tabla de flag de apunte relevante,
     * con el estado de relevancia que tiene el apunte.
     *
     * @param header CenOpeRqHeaderData
     * @param relaApuntes CenOpeRelaApuntesData con los datos del apunte.
     * @return el id del registro creado, 0 si no se inserto.
     * @throws java.sql.SQLException
     * @throws isf.persistence.GcgcCorruptedRegisterException
     * @throws isf.util.GcqsQuerySystemException
     * @throws isf.servlets.BusinessRuleException
     */
    public long insertRelaFlagRelevante(CenOpeRqHeaderData header, CenOpeRelaApuntesData relaApuntes)
            throws SQLException, GcgcCorruptedRegisterException,
            GcqsQuerySystemException, BusinessRuleException {

        long lIdRelaRelevante = 0;
        
        CenopeRelaRelRelevante cenopeRelaRelRelevante = new CenopeRelaRelRelevante();
        // The id is reserved before the insert, as for comments. 0 is returned when the insert
        // fails.
        cenopeRelaRelRelevante.newId(header.getConn());
        cenopeRelaRelRelevante.setCodUsuarioAct(new String("") + header.getUser().getId());
        cenopeRelaRelRelevante.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
        cenopeRelaRelRelevante.setIdRelaApuntes(relaApuntes.getIdRelaApuntes());

        // Each call adds a new history row whose state mirrors the entry's current relevance flag.
        // Earlier rows are not changed.
        if (relaApuntes.getIndRelevante())
            cenopeRelaRelRelevante.setEstado(true);
        else
            cenopeRelaRelRelevante.setEstado(false);
            

        if (cenopeRelaRelRelevante.insert(header.getConn())) {
            lIdRelaRelevante  = cenopeRelaRelRelevante.getIdRelaRelevante();
        }

        return lIdRelaRelevante ;
    }


}
