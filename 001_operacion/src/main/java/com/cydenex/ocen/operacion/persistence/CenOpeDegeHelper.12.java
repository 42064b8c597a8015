package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDegeData._DescargoData;
import com.cydenex.ocen.util.UtilReport;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.Country;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Language;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.io.FileNotFoundException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

/**
 * Static helpers for descargo requests: they write log entries (apuntes), update the stored
 * comment, mail reports and cache one reference parameter.
 */
public class CenOpeDegeHelper {
  /**
   * This value is cached by getIdTipoRestoAutoApproval and shared by every caller. Nothing in this
   * class resets it, and while it is null each call reads the parameter again.
   */
  private static String _id_resto_approval = null;

  /**
   * Metodo que recibe una conexion con la base de datos y un objeto de tipo CenOpeDegeData
   * para insertar los apuntes correspondientes a la peticion de descargo.
   * @param conn Conexion con la base de datos
   * @param opcion Opcion con la que se accede al metodo (envio[0], retorno[5], rechazado[6])
   * @param data Parametros de cabecera de la trama
   * @throws BusinessRuleException
   * @throws InvalidResult
   * @throws InvalidRequest
   * @throws SQLException
   *
   * @return void
   */
  public static void insertRegisterEventLog(Connection conn, int opcion, String tipo, CenOpeDegeData entrada, CenOpeRqHeaderData data, String mode) throws IllegalArgumentException, SQLException, BusinessRuleException, InvalidResult, GcqsQuerySystemException, InvalidRequest {
    //Vector vector que se usa para consultar las descripciones
    Vector vRelat = null;
    //Vector vector que contiene los descargos del Objeto CenOpeDegeData
    Vector det = null;
    //Vector vector que se rellena y que se devuelve al realizar las consultas
    Vector vecDesc = null;
    //Vector vector que se usa para consultar los descargos
    Vector vDeGe = null;
    //Vector vector que se usa para consultar las descripciones
    List vRelat2 = null;
    //Vector en el que se almacenan las descripciones
    Vector vecDescNodo = new Vector();
    Vector vecDescGrupos = new Vector();
    //Entero en el que se almacena el tamanio del vector
    int iTamRelat = 0;
    CenopeDegeEstadosGen comRelatDege = null;
    //Objeto del tipo CenOpeRelaApuntesData para introducir los datos en la relacion de apuntes
    CenOpeRelaApuntesData relaApuntes = null;
    GcqsQuerySystem           querySystem               = null;
    ResultSet                 rs                        = null;
    //String en el que se guarda un where
    String where = null;
    //Enteros utilizados para bucles
    int s = 0;
    int iTam = 0;
    int iTamDeGe = 0;
    //String descripciones
    String sDesc = null;
    String sTrabajo = null;
    //long para recuperar el id de la relacion de apuntes
    long lIdRelaApunte = 0L;
    //long para guardar el id del descargo
    long lIdDegeDescargo = 0L;
    //String donde se guardan los grupos para el apunte
    String sGrupos = null;
    //String donde se guardan los codigos de descargo para el apunte
    String sCode = null;
    String sCodInstalacion = null;
    // Bundle de mensajes
    String _szBundleClassName = "com.cydenex.ocen.util.bundle.CenOpeResourceBundle";
    Language language = data.getLanguage();
    Country country = data.getCountry();
    ResourceBundle resourceBundle = ResourceBundle.getBundle(_szBundleClassName, new Locale(language.getLanguageCode(),country.getCountryCode()));
    //Descripciones DEMANDA
    //-----------------------------------------------
    String sDescDem = null;
    String sGruposDem = null;
    String sCodeDem = null;
    String idSecuencialElemDem = null;
    boolean booRelaGrupoDem = false;
    //-----------------------------------------------
    Log.getInstance().trace("TRAZA - insertRegisterEventLog(1): "+entrada.getIdDegeDescargo());
    try {
      //Solo se registran apuntes para las opciones 0, 5 y 6
      switch (opcion) {
        // Entries are written only for options 0, 5 and 6; any other option returns without
        // writing or mailing. The start date uses the request timestamp for option 0 and the
        // change timestamp otherwise, and whichever applies must be non-null.
        case 0:
        case 5:
        case 6:
          Log.getInstance().trace("TRAZA - insertRegisterEventLog(2): "+entrada.getIdDegeDescargo());
          //Guarda cada estado del descargo
          comRelatDege = CenopeDegeEstadosGen.read(conn, entrada.getIdDegeEstado());
          //Se inicia el objeto que se usara para insertar los apuntes
          //con la informacion de la peticion de descargo
          relaApuntes = new CenOpeRelaApuntesData();
          //El tipo de apunte para las operaciones con descargos es DG
          relaApuntes.setCodTipoApunte(new String("DG"));
          //Indica en la tabla RELACION DE ESTADOS que es del tipo descargos
          relaApuntes.setIdRelaEstados(9);
          //En el caso de que el campo de la fecha y hora final de descargo de la peticion
          //no sea nulo se coge ese dato como fecha y hora final del apunte a insertar
          if (entrada.getFecHorFinTs() != null){
            relaApuntes.setFecHorFinExtended(new java.sql.Date(entrada.getFecHorFinTs().getTime()));
          }else{ //En caso contrario se coge el dato de la fecha de actualizacion
            relaApuntes.setFecHorFinExtended(entrada.getFecHorAct());
          }
          //Fecha y hora del apunte
          relaApuntes.setFecHorApunteExtended(entrada.getFecHorAct());
          //Fecha inicial: la de solicitud o la de cambio
          if (opcion == 0)
            relaApuntes.setFecHorIniExtended(new java.sql.Date(entrada.getFecHorSolicitudTs().getTime()));
          else
            relaApuntes.setFecHorIniExtended(new java.sql.Date(entrada.getFecHorCambioTs().getTime()));
          //Usuario que ha cometido el apunte
          relaApuntes.setCodUsuario(entrada.getCodUsuarioAct());
          //Se guarda en lIdDegeDescargo el valor del idDegeDescargo
          lIdDegeDescargo = entrada.getIdDegeDescargo();
          // Items are _DescargoData. When det is null or empty, sDesc and sDescDem stay "", so no
          // entry is inserted, but the mail is still sent.
          det = entrada.getDetalle();
          //-----------------------------------------------
          //Trabajo a realizar del descargo
          sTrabajo = entrada.getDesTrabajoARealizar();
          //-----------------------------------------------
          //Se inicia el strign sDesc y se le añade el codigo y estado del descargo del Vector det
          sDesc = new String("");
          //Descripciones DEMANDA
          //-----------------------------------------------
          sDescDem = new String("");
          sGruposDem = new String("");
          sCodeDem = new String("");
          //-----------------------------------------------
          sGrupos = new String("");
          sCode = new String("");
          //Si el Vector det tiene algun dato
          if (det != null && det.size() > 0){
            //Tamanio del Vector
            iTam = det.size();
            vecDesc = CenOpeComunHelper.getElementDesc(entrada.getCodNodoAsociado(), data);
            vecDescNodo = (Vector)vecDesc.elementAt(1);
            //-----------------------------------------------
            vecDescGrupos = (Vector) vecDesc.elementAt(1);
            // The header name comes from the request's own associated node, read once before the
            // loop. The same name heads both the general and the demand text, whichever detail
            // installations match.
            String nombreInstalacion = (String) vecDescGrupos.elementAt(0);
            //Se rellenan los string sGrupos y sCode con informacion del Vector det
            for (s = 0; s < iTam; s++) {
              Object elemDescargo = det.elementAt(s);
              _DescargoData descData = ((_DescargoData)elemDescargo);
              sCodInstalacion = descData.getCodNodoAsociado();
              where = new String("COD_NODO_ASOCIADO = \'");
              where = where + quoteLiteral(sCodInstalacion) + "\' AND ID_DEGE_ESTADO = " + entrada.getIdDegeEstado();
              //Configuracion de estados de la instalacion
              vRelat = CenopeDegeConfigEstados.search(conn, where, "");
              //Si el vector vRelat tiene datos se mete su tamanio en iTamRelat
              if (vRelat != null)
                iTamRelat = vRelat.size();
              where = new String("COD_NODO_ASOCIADO = \'");
              where = where + quoteLiteral(sCodInstalacion) + "\' AND ID_DEGE_ESTADO = " + entrada.getIdDegeEstado();
              //Configuracion de envio de correo de la instalacion
              vRelat2 = CenopeDegeConfEstMail.search(conn, where, "");
              //Si existe configuracion de estados con el indicativo de relatorio activo,
              //o la configuracion de correo tiene activo el envio al libro,
              //se crea el string sDesc con la informacion pertinente
              if ((iTamRelat> 0 && ((CenopeDegeConfigEstados)vRelat.elementAt(0)).getIndRelatorio()) || (CenOpeShared.getOpeDegeIngeActConfEstMail()&& !vRelat2.isEmpty() && ((CenopeDegeConfEstMail)vRelat2.get(0)).getIndEnvioLibro())) {
                //Se obtiene la informacion del Vector vecDesc que contiene el nombre y grupos
                //de la instalacion en el Vector vecDescGrupos que sera el siguiente
                //al de nombre
                vecDesc = CenOpeComunHelper.getElementDesc(sCodInstalacion, data);
                vecDescGrupos = (Vector)vecDesc.elementAt(1);
                //Si sDesc es igual a "" se crea el string inicializandolo con la informacion presinte
                if (sDesc.equals("")){
                  // The first matching installation writes the header. Later ones only add ", "
                  // separators, so groups G1, G2 and codes C1, C2 give "G1, G2 Code: C1, C2".
                  sDesc = sDesc + ((CenOpeResourceBundle) resourceBundle).getString("AssociatedNode") + ": " + nombreInstalacion + " " + ((CenOpeResourceBundle) resourceBundle).getString("Unit") + ": ";
                }else{ //En caso contrario se añade una coma entre las diferentes cabeceras que se quieren introducir
                  sGrupos = sGrupos + ", ";
                  sCode = sCode + ", ";
                }
                //Se añade a sGrupos los grupos de la instalacion en cuestion
                sGrupos = sGrupos + (String)vecDescGrupos.elementAt(0);
                //Se añade a sCode el codigo de descargo de la unidad en cuestion
                sCode = sCode+((_DescargoData)elemDescargo).getCodDegeDescargosUsu();
              }
              //Mismo proceso que en el caso anterior, pero en esta ocasion se añade
              //la informacion a las descripciones de Demanda
                //Si el CenopeDegeConfigEstados tiene el indicativo de demanda activo
                //se le añade su contenido al string sDescDem y demas strings
                if (iTamRelat> 0 && ((CenopeDegeConfigEstados)vRelat.elementAt(0)).getIndRelatorioDem()){
                  // These record the last installation whose state configuration has demand
                  // active. Only that installation is used later to look up where the demand entry
                  // is filed.
                  booRelaGrupoDem = true;
                  idSecuencialElemDem = sCodInstalacion;
                  vecDesc = CenOpeComunHelper.getElementDesc(sCodInstalacion, data);
                  vecDescGrupos = (Vector)vecDesc.elementAt(1);
                  if (sDescDem.equals("")){
                    sDescDem = sDescDem + ((CenOpeResourceBundle) resourceBundle).getString("AssociatedNode") + ": " + nombreInstalacion + " " + ((CenOpeResourceBundle) resourceBundle).getString("Unit") + ": ";
                  }else{
                    sGruposDem = sGruposDem + ", ";
                    sCodeDem = sCodeDem + ", ";
                  }
                  sGruposDem = sGruposDem + (String)vecDescGrupos.elementAt(0);
                  sCodeDem = sCodeDem+((_DescargoData)elemDescargo).getCodDegeDescargosUsu();
                }
            }
            //Se añade al string sDesc sGrupos, sCode y el desc de comRelatDege
            if (sDesc!= null && !sDesc.equals("")){
              // The status description is translated into the request's language.
              sDesc = sDesc + sGrupos +" "+((CenOpeResourceBundle) resourceBundle).getString("Code") + ": " + sCode + " " + ((CenOpeResourceBundle) resourceBundle).getString("Status") + ": " + CenBdiLanguagesHelper.translate(conn, comRelatDege.getDesEstado(), language.getLanguageCode());
            }
            if(sDesc!= null && !sDesc.equals("")){
              if(sTrabajo!= null && !sTrabajo.equals("")){
                sDesc = sDesc + " " + ((CenOpeResourceBundle) resourceBundle).getString("WorkToDo") + ": " + sTrabajo;
              }else{
                // When the request brings no work text, the stored descargo is read. A value found
                // here stays in sTrabajo, so the demand text reuses it without querying again.
                String where2 = null;
                where2 = new String("ID_DEGE_DESCARGO = \'");
                // The numeric id is compared as a quoted literal here.
                where2 = where2 + lIdDegeDescargo + "\'";
                vDeGe = CenopeDegeDescargos.search(conn, where2, "");
                if (vDeGe != null)
                  iTamDeGe = vDeGe.size();
                if(iTamDeGe > 0){
                  sTrabajo = ((CenopeDegeDescargos)(vDeGe.elementAt(0))).getDesTrabajoARealizar();
                }
                if(sTrabajo != null && !sTrabajo.equals("")){
                  sDesc = sDesc + " " + ((CenOpeResourceBundle) resourceBundle).getString("WorkToDo") + ": " + sTrabajo;
                }
              }
            }
          }
            //Se añade al string sDescDem sGruposDem, sCodeDem y el desc de comRelatDege
          if (sDescDem!= null && !sDescDem.equals("")){
            // sDescDem can only be non-empty if the detail loop ran.
            sDescDem = sDescDem + sGruposDem +" "+((CenOpeResourceBundle) resourceBundle).getString("Code") + ": " + sCodeDem + " " + ((CenOpeResourceBundle) resourceBundle).getString("Status") + ": " + CenBdiLanguagesHelper.translate(conn, comRelatDege.getDesEstado(), language.getLanguageCode());
          }
          if(sDescDem!= null && !sDescDem.equals("")){
            if(sTrabajo!= null && !sTrabajo.equals("")){
              sDescDem = sDescDem + " " + ((CenOpeResourceBundle) resourceBundle).getString("WorkToDo") + ": " + sTrabajo;
            }else{
              String where2 = null;
              where2 = new String("ID_DEGE_DESCARGO = \'");
              where2 = where2 + lIdDegeDescargo + "\'";
              vDeGe = CenopeDegeDescargos.search(conn, where2, "");
              if (vDeGe != null)
                iTamDeGe = vDeGe.size();
              if(iTamDeGe > 0){
                sTrabajo = ((CenopeDegeDescargos)(vDeGe.elementAt(0))).getDesTrabajoARealizar();
              }
              if(sTrabajo != null && !sTrabajo.equals("")){
                sDescDem = sDescDem + " " + ((CenOpeResourceBundle) resourceBundle).getString("WorkToDo") + ": " + sTrabajo;
              }
            }
          }
          //-----------------------------------------------

          //Se añade al objeto CenOpeRelaApuntesData el dato de desc en relaApuntes
          relaApuntes.setDesApunte(sDesc);
          //El idApunteAux toma el valor del lIdDegeDescargo
          relaApuntes.setIdApunteAux(lIdDegeDescargo);

          //-----------------------------------------------
          //Se añade un apunte por cada instalacion de referencia distinta cuya
          //configuracion tenga el relatorio o el envio al libro activo
          if(sDesc!= null && !sDesc.equals("") && det!= null && det.size() > 0){
            String sCodInst = null;
            String sCodInstRef = null;
            // Only the previous reference node is remembered, so duplicates are skipped only when
            // consecutive. For example, reference nodes A, A, B, A produce entries for A, B and A.
            String sCodInstRefAux = "";
            for (int i=0; i<det.size(); i++) {
              _DescargoData descData = (_DescargoData)det.elementAt(i);
              sCodInst = descData.getCodNodoAsociado();
              // Se toma la instalacion de referencia asociada a cada instalacion para
              // registrar el apunte en la instalacion mayor en vez de en una menor
              if (CenOpeShared.getOpeLibroRegCambioEstado())
                sCodInstRef = new String(String.valueOf(findRefNode(7L, sCodInst, data)));
              else
                sCodInstRef = new String(String.valueOf(CenOpeComunHelper.findRefNode(7L, sCodInst, data)));
              where = new String("COD_NODO_ASOCIADO = \'");
              where = where + quoteLiteral(sCodInst) + "\' AND ID_DEGE_ESTADO = " + entrada.getIdDegeEstado();
              // The state configuration is read for the installation itself, but the mail
              // configuration is read for its reference node. This differs from the first loop,
              // which uses the installation for both.
              vRelat = CenopeDegeConfigEstados.search(conn, where, "");
              where = new String("COD_NODO_ASOCIADO = \'");
              where = where + quoteLiteral(sCodInstRef) + "\' AND ID_DEGE_ESTADO = " + entrada.getIdDegeEstado();
              vRelat2 = CenopeDegeConfEstMail.search(conn, where, "");
              if (((vRelat != null) && (vRelat.size()>0) && ((CenopeDegeConfigEstados)vRelat.elementAt(0)).getIndRelatorio()) || (CenOpeShared.getOpeDegeIngeActConfEstMail()&& !vRelat2.isEmpty() && ((CenopeDegeConfEstMail)vRelat2.get(0)).getIndEnvioLibro())) {
                // Se almacena el apunte una vez por cada instalacion de referencia distinta
                if (!sCodInstRef.equals(sCodInstRefAux)) {
                  // relaApuntes is reused for every insert. Only the installation and affected
                  // equipment change, so all these entries share the same description, dates, user
                  // and auxiliary id.
                  relaApuntes.setCodInstalacion(sCodInstRef);
                  CenOpeRelaHelper cenOpeRelaHelper = new CenOpeRelaHelper();
                  relaApuntes.setCodEquipoAfectado(entrada.getCodNodoAsociado());
                  lIdRelaApunte = cenOpeRelaHelper.insertRelaApuntes(data, relaApuntes);
                }
                // This is updated only for installations whose configuration matched.
                sCodInstRefAux = new String(sCodInstRef);
              }
            }
          }
          //En el caso de que el string sDesc sea diferente a null o diferente a ""
          //y el estado tenga relatorio activo se inserta el apunte en el elemento de relatorio
          if (sDesc!= null && !sDesc.equals("")){
            // The state is read through data.getConn(), not the conn parameter.
            CenopeDegeEstadosGen movGenEstado = CenopeDegeEstadosGen.read(data.getConn(), entrada.getIdDegeEstado());
            if (movGenEstado.getIndRelatorioDg()){
              // Se obtiene el elemento de relatorio a partir del parametro 1000
              String idSecuencial = null;
              String codigo = null;


              // Two lookups: parameter 1000 gives a code, and that code gives the
              // ID_SECUENCIAL_ELEMENTOS the relatorio entry is filed under. Only the first row of
              // each result is read.
              Vector vArguments = new Vector(1);
              Vector vArgumentsForQuery = new Vector(1);
              vArgumentsForQuery.addElement("1000");
              vArguments.addElement(vArgumentsForQuery);
              String sMethodName = "CENOPE_MET_BDI_COD_PARAM";
              querySystem = new GcqsQuerySystem(sMethodName,vArguments,data.getUser().getId(),data.getUser().getName(),data.getProfile().getId(),data.getLanguage().getLanguageCode(),data.getCountry().getCountryCode());
              querySystem.setConnection(conn);
              querySystem.execute();

              Vector vResults = querySystem.getResults();
              Vector vAux = (Vector)vResults.elementAt(0);
              String name = (String)vAux.elementAt(0);


              if (name.equals("CENOPE_QRY_BDI_COD_PARAM") && (vAux.elementAt(1)!= null))
              {
                rs = (ResultSet)vAux.elementAt(1);
                if (rs.next())
                {
                  codigo = rs.getString("CODIGO");
                }
              }

              // Entries for reference installations have already been inserted by this point. This
              // exception does not undo them.
              if (codigo==null || codigo.equals("")){
                Object[] errores = new Object[1];
                errores[0] = "CODIGO";
                throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundle).getString("ErrorWhileOperatingDatabase", errores),-100);
              }

              vArgumentsForQuery.clear();
              vArguments.clear();
              vArgumentsForQuery.addElement(codigo);
              vArguments.addElement(vArgumentsForQuery);
              sMethodName = "CENOPE_MET_COD_TIPO_ELEMENTO";
              querySystem = new GcqsQuerySystem(sMethodName,vArguments,data.getUser().getId(),data.getUser().getName(),data.getProfile().getId(),data.getLanguage().getLanguageCode(),data.getCountry().getCountryCode());
              querySystem.setConnection(conn);
              querySystem.execute();

              vResults = querySystem.getResults();
              vAux = (Vector)vResults.elementAt(0);
              name = (String)vAux.elementAt(0);

              if (name.equals("CENOPE_QRY_COD_TIPO_ELEMENTO") && (vAux.elementAt(1)!= null))
              {
                rs = (ResultSet)vAux.elementAt(1);
                if (rs.next())
                {
                  idSecuencial = rs.getString("ID_SECUENCIAL_ELEMENTOS");
                }
              }

              // NO SE ENCUENTRA EL REGISTRO
              if (idSecuencial == null || idSecuencial.equals("")){
                Object[] errores = new Object[1];
                errores[0] = "ID_SECUENCIAL_ELEMENTOS";
                throw new BusinessRuleException(((CenOpeResourceBundle) resourceBundle).getString("RegisterNotFound", errores),-100);
              }

              // Se añade al objeto CenOpeRelaApuntesData el dato de cod_instalacion elemento
              relaApuntes.setCodInstalacion(idSecuencial);
              relaApuntes.setCodEquipoAfectado(entrada.getCodNodoAsociado());

              //Se realiza la insercion del apunte
              CenOpeRelaHelper cenOpeRelaHelper = new CenOpeRelaHelper();
              lIdRelaApunte = cenOpeRelaHelper.insertRelaApuntes(data, relaApuntes);
              Log.getInstance().trace("TRAZA - insertRegisterEventLog(3): "+entrada.getIdDegeDescargo()+" - Evento: "+relaApuntes.getIdRelaApuntes());
            }
          }
          //---------------------------------------------------------------
          //Si el string sDescDem es diferente de null y diferente de ""
          //y a True el indicativo de si existe relacion entre dos grupos en
          //el caso de demanda se inserta el apunte en los grupos que cumplan dicha
          //condicion
          if (sDescDem!= null && !sDescDem.equals("")&& booRelaGrupoDem){
            // A null result from the lookup means the demand entry is skipped without error.
            String idSecuencialDem = null;
            CenOpeRelaHelper cenOpeRelaHelper = new CenOpeRelaHelper();
            //Busqueda del cod_instalacion de demanda
            idSecuencialDem = cenOpeRelaHelper.getIdSecuencialElemDem(data, conn, idSecuencialElemDem);
            //En el caso de no ser nulo el valor se procede
            //a la insercion del apunte
            if(idSecuencialDem!= null){
              // The description is overwritten only here, after all general entries are inserted,
              // because they share the same relaApuntes object.
              relaApuntes.setDesApunte(sDescDem);
              relaApuntes.setCodInstalacion(idSecuencialDem);
              relaApuntes.setCodEquipoAfectado(entrada.getCodNodoAsociado());
              lIdRelaApunte = cenOpeRelaHelper.insertRelaApuntes(data, relaApuntes);
              Log.getInstance().trace("TRAZA - insertRegisterDemEventLog(4): "+entrada.getIdDegeDescargo()+" - Evento: "+relaApuntes.getIdRelaApuntes());
            }
          }

          //---------------------------------------------------------------

          CenopeDegeDescargos pDege = null;

          // The descargo is re-read from the database and mailed for every accepted option, even
          // when no entry was inserted.
          pDege = CenopeDegeDescargos.read(conn, entrada.getIdDegeDescargo());
          sendMailWithDocum(conn, pDege.getIdDegeDescargo(),pDege.getIdDegeEstado(), data, entrada.getDetalle(), mode);

          break;
        default:
          return;
      }
    } finally {
      // Only the querySystem created last is closed. It is null unless the relatorio branch ran.
      if (querySystem != null)
        querySystem.closeStatements();
    }
  }

  /**
   * Metodo que recibe una conexion con la base de datos, un objeto de tipo CenopeDegeDescargos, un objeto
   * de tipo CenOpeDegeData , una fecha en formato Timestamp y devuelve true si se ha actualizacion
   * correctamente, false en caso contrario.
   * Actualiza el comentario del descargo
   * @param _conn
   * @param _descDB
   * @param _descAltaReg
   * @param _fechaActual
   *
   * @return boolean
   * @throws SQLException, GcgcCorruptedRegisterException
   */
  public static boolean updateCommentDege(Connection _conn, CenopeDegeDescargos _descDB,
      CenOpeDegeData _descAltaReg, Timestamp _fechaActual) throws SQLException, GcgcCorruptedRegisterException {

    boolean bRet = false;
    CenopeDegeComentarios commentDB = null;
    Vector vComment;
    String sWhere = new String("ID_DEGE_DESCARGO = ") + _descDB.getIdDegeDescargo();

    vComment = CenopeDegeComentarios.search(_conn, sWhere, "");
    // At least one comment row must exist for the descargo, or elementAt throws. Only the first
    // row is updated, and its id is written back into _descAltaReg.
    commentDB = (CenopeDegeComentarios)vComment.elementAt(0);
    _descAltaReg.setIdDegeComentario(commentDB.getIdDegeComentario()) ;
    commentDB.setDesComentario(_descAltaReg.getDesComentario());
    // The update user and time come from the stored descargo, while the comment author comes from
    // the request.
    commentDB.setCodUsuarioAct(_descDB.getCodUsuarioAct());
    commentDB.setFecHorAct(_descDB.getFecHorAct());
    commentDB.setFecHorComentarioTs(_fechaActual);
    commentDB.setCodUsuarioComentario(_descAltaReg.getCodUsuarioAct());

    bRet = commentDB.update(_conn);

    return bRet;
  }

  /**
   * No realiza ninguna accion.
   * @param conn
   * @param opcion
   * @param tipo
   * @param accion
   * @param descargo
   * @param detalle
   *
   * @return void
   */
  public static void insertEvent(Connection conn, int opcion, String tipo, String accion,
      CenOpeDegeData descargo, _DescargoData detalle)
      throws IllegalArgumentException, SQLException {
  }

  /**
   * Sends the report unchanged. Mail failures are turned into BusinessRuleException with the
   * bundle message and code -100.
   */
  public void sendReport(CenOpeRqHeaderData header, CenOpeDegeData reportData, ResourceBundle errorBundle) throws BusinessRuleException {
    try {
      // Envio del informe por mail
      UtilReport.sendInforme(reportData.getReceiversMail(),
                             reportData.getReport(),
                             reportData.getSenderMail(),
                             reportData.getSubject(),
                             reportData.getBody());
    }
    catch (FileNotFoundException fileNotFoundException) {
      // No se ha encontrado el fichero
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("FileNotFound"), -100);
    }
    catch (AddressException addressException) {
      // La direccion de correo es incorrecta
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("WrongEmailAddress"), -100);
    }
    catch (MessagingException messagingException) {
      // No se ha podido enviar el mail
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MailNotSent"), -100);
    }
  }


  /**
   * Sends the report by mail, replacing the local logo path with the remote logo URL
   * when logo export is enabled
   * @param header
   * @param reportData
   * @param errorBundle
   * @param sCodDescargo
   * @throws BusinessRuleException
   */
  public void sendReport(CenOpeRqHeaderData header, CenOpeDegeData reportData, ResourceBundle errorBundle, String sCodDescargo) throws BusinessRuleException  {
	  String sInforme			= "";
	  String sLocal				= "";
	  String sRemoto			= "";
	  int indice 				= 0;
	  try {
		  // Envio del informe por mail
		  sInforme = reportData.getReport();
	  	  // The logo is replaced only when export is enabled and the local path appears in the
	  	  // report. The remote URL is the concatenation of the three configured parts.
	  	  if (CenOpeShared.getOpeLogoReportExport()) {
			  sLocal = CenOpeShared.getOpePathLogo();
			  indice = sInforme.indexOf(sLocal);
			  if (indice>-1) {
				  sRemoto = CenOpeShared.getOpeUrlLogo1();
				  sRemoto += CenOpeShared.getOpeUrlLogo2();
				  sRemoto += CenOpeShared.getOpeUrlLogo3();
				  // When the path is preceded by "./", the prefix is included so it is replaced
				  // too. For example, "./img/logo.gif" is swapped as a whole for the remote URL.
				  if ((sInforme.substring(indice-2, indice)).equals("./"))
					  sLocal = "./" + sLocal;
				  // Only the first occurrence is replaced. sLocal is read as a regular expression
				  // and sRemoto as a replacement string.
				  sInforme = sInforme.replaceFirst(sLocal, sRemoto);
			  }
		  }
		  // This overload also passes "Descargo" and the descargo code to the mail call.
		  UtilReport.sendInforme(reportData.getReceiversMail(),
                                 sInforme,
                                 reportData.getSenderMail(),
                                 reportData.getSubject(),
                                 reportData.getBody(),"Descargo", sCodDescargo);
	  }
	  catch (FileNotFoundException fileNotFoundException) {
		// No se ha encontrado el fichero
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("FileNotFound"), -100);
	  }
	  catch (AddressException addressException) {
		// La direccion de correo es incorrecta
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("WrongEmailAddress"), -100);
	  }
	  catch (MessagingException messagingException) {
		// No se ha podido enviar el mail
		throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle).getString("MailNotSent"), -100);
	  }
  }


  /**
   * Duplica las comillas simples de un valor que se incluye dentro de un literal SQL.
   * @param value
   * @return String
   */
  private static String quoteLiteral(String value) {
    // Null passes through unchanged.
    return value == null ? null : value.replaceAll("'", "''");
  }

  public static String getIdTipoRestoAutoApproval(Connection conn) throws SQLException {
    CenbdtRefCodParam pCenbdtRefCodParam = null;

    if (_id_resto_approval == null)
    {
      // The result is cached after the first read that returns a parameter. A missing parameter
      // returns null and is not cached.
      pCenbdtRefCodParam = CenbdtRefCodParam.read(conn, 10412);
      if ( pCenbdtRefCodParam == null ) return null;
      _id_resto_approval = pCenbdtRefCodParam.getCodigo();
    }
    return _id_resto_approval;
  }
 


}
