package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeIntMonarchHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpeInInModifyEstadoRequest;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpeInInHelper {

  public static long insertIncidenciaComentario(
      CenOpeInInComentarioData commentData, Connection con,
      ResourceBundle errorBundle, CenOpeRqHeaderData header)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException {
    CenopeIninIncidencias  incidenciaRecord = null;
    CenopeIninComentario   commentRecord = new CenopeIninComentario();
    java.sql.Date          fecHorActual = CenOpeComunHelper.getSystemDate(header);
    Object[]               errores;

    // The incidencia must exist before a comment id is requested or a row is inserted. If it is
    // missing, IncedenceNotFound is raised with code -100.
    incidenciaRecord = CenopeIninIncidencias.read(con, commentData.getIdIncidencia());
    if (incidenciaRecord == null) {
      errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    commentRecord.newId(con);
    commentRecord.setIdIncidencia(commentData.getIdIncidencia());
    commentRecord.setFecHorComentTs(commentData.getFecha());
    commentRecord.setCodUsuComent(commentData.getCodigoUsuario());
    commentRecord.setDesComentario(commentData.getDescripcion());
    // The current user code is a long here and is stored as its decimal string.
    commentRecord.setCodUsuarioAct(new Long(commentData.getCodigoUsuarioActual()).toString());
    commentRecord.setFecHorActExtended(fecHorActual);
    commentRecord.insert(con);
    // Returns the id assigned by newId, so the caller can refer to the new comment.
    return commentRecord.getIdComentario();
  }

  /**
   * Returns the state history rows of one incidencia as CenopeIninRelEstInc objects. With no rows,
   * or no result block, the vector comes back empty.
   */
  public static Vector getEstados(CenOpeRqHeaderData header, long lCodIncidencia, ResourceBundle errorBundle)
      throws SQLException, GcqsQuerySystemException {

    Long codIn = new Long(lCodIncidencia);
    java.sql.Timestamp dFecHorEstado = null;
    Vector results = new Vector();
    Vector vecArgsList = new Vector();
    Vector vecArgs = new Vector();
    Vector vecAux = new Vector();
    Vector vecEstados = new Vector();
    GcqsQuerySystem gcqsQuery = null;
    ResultSet rset = null;
    String sMethodName = "CENOPE_MET_ININ_ESTADOS"; //$NON-NLS-1$
    vecArgs.addElement(codIn.toString());
    vecArgsList.addElement(vecArgs);
    try {
      gcqsQuery = new GcqsQuerySystem(sMethodName, vecArgsList, header.getUser().getId(),
          header.getUser().getName(), header.getProfile().getId(),
          header.getLanguage().getLanguageCode(), header.getCountry().getCountryCode());
      gcqsQuery.setConnection(header.getConn());
      gcqsQuery.execute();
      results = gcqsQuery.getResults();
      if (results.size() > 0) {
        vecAux = (Vector)results.elementAt(0);
        // The rows are read from the ResultSet at position 1 of the first result block.
        rset = (ResultSet)vecAux.elementAt(1);
        while (rset.next()) {
          dFecHorEstado = rset.getTimestamp("FEC_HOR_ESTADO"); //$NON-NLS-1$
          CenopeIninRelEstInc estado = new CenopeIninRelEstInc();

          estado.setIdIncidencia(rset.getLong("ID_INCIDENCIA")); //$NON-NLS-1$
          estado.setIdIninEstado(rset.getLong("ID_ININ_ESTADO")); //$NON-NLS-1$
          estado.setFecHorEstadoTs(dFecHorEstado);
          estado.setCodUsuario(rset.getString("COD_USUARIO")); //$NON-NLS-1$
          estado.setDesComentario(rset.getString("DES_COMENTARIO")); //$NON-NLS-1$
          estado.setCodUsuarioAct(rset.getString("COD_USUARIO_ACT")); //$NON-NLS-1$
          estado.setFecHorAct(rset.getDate("FEC_HOR_ACT")); //$NON-NLS-1$
          estado.setOptimistLock(rset.getLong("OPTIMIST_LOCK")); //$NON-NLS-1$
          vecEstados.addElement(estado);
        }
        if (rset!= null) {
          rset.close();
        }
      }
    }
    finally {
      // Statements are closed here on every path, including when execute or reading the rows
      // throws.
      if (gcqsQuery != null) {
        gcqsQuery.closeStatements();
      }
    }

    return vecEstados;
  }

  /**
   * Deletes each listed state row by incidencia, state id, state time and optimistic lock. An
   * empty vector deletes nothing and returns true.
   */
  public static boolean deleteEstados(CenOpeRqHeaderData header, Vector vecEstados, ResourceBundle errorBundle)
      throws SQLException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
    boolean booRet = true;
    int intCount = 0;
    int intNum = 0;
    CenopeIninRelEstInc estData = new CenopeIninRelEstInc();
    CenopeIninRelEstInc estRecord = new CenopeIninRelEstInc();

    intNum = vecEstados.size();
    for (intCount = 0;intCount < intNum; intCount++) {
      estData = (CenopeIninRelEstInc)vecEstados.elementAt(intCount);
      estRecord.setIdIncidencia(estData.getIdIncidencia());
      estRecord.setIdIninEstado(estData.getIdIninEstado());
      estRecord.setFecHorEstadoTs(estData.getFecHorEstadoTs());
      estRecord.setOptimistLock(estData.getOptimistLock());
      // The same record object is refilled for every element, and booRet holds the result of the
      // most recent delete.
      booRet = estRecord.delete(header.getConn());
    }
    return booRet;
  }

  public static void insertIncidenciaDocumento(
      CenOpeInInDocumentoData docData, Connection con,
      ResourceBundle errorBundle, CenOpeRqHeaderData header)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException {

    CenopeIninIncidencias incidenciaRecord = null;
    java.sql.Date fecHorActual = CenOpeComunHelper.getSystemDate(header);

    incidenciaRecord = CenopeIninIncidencias.read(con,docData.getIdIncidencia());
    if (incidenciaRecord == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    // Verificación de documentos en CENOPE_ININ_REL_DOC_INC
    // (comillas duplicadas para que el código quede como literal SQL)
    String where = "ID_INCIDENCIA=" + docData.getIdIncidencia() +  //$NON-NLS-1$
                " AND COD_DOCUMENTO=" + "'" + //$NON-NLS-1$ //$NON-NLS-2$
                String.valueOf(docData.getCodigoDocumento()).replace("'", "''") + "'"; //$NON-NLS-1$
    // A second document with the same code on the same incidencia is rejected with
    // DocAlreadyDefined. For a code O'B the filter ends in COD_DOCUMENTO='O''B'.
    Vector v = CenopeIninRelDocInc.search(con, where, ""); //$NON-NLS-1$
    if (v.size() > 0) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("DocAlreadyDefined"), -100L); //$NON-NLS-1$
    }
    CenopeIninRelDocInc docRecord = new CenopeIninRelDocInc();
    docRecord.setIdIncidencia(docData.getIdIncidencia());
    docRecord.setCodDocumento(docData.getCodigoDocumento());
    docRecord.setCodUsuarioAct(new Long(docData.getCodigoUsuarioActual()).toString());
    docRecord.setFecHorActExtended(fecHorActual);
    docRecord.insert(con);
  }

  public static void modifyIncidenciaAntecedentes(CenOpeRqHeaderData header, CenOpeInInRelacionData data, Connection con,
      ResourceBundle errorBundle)
      throws SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
    java.sql.Date          fecHorActual = CenOpeComunHelper.getSystemDate(header);
    CenopeIninIncidencias  incidencia = null;

    incidencia = CenopeIninIncidencias.read(con, data.getIdIncidencia());
    if (incidencia == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    // Antecedentes can only be changed while the incidencia's state id is exactly 1. Any other
    // state is rejected with IncidenceIsClosed before anything is written.
    if (incidencia.getIdIninEstado() != 1) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), -100L); //$NON-NLS-1$
    }
    String descripcionAntecedentes = data.getDescripcion();
    // Reports tied to DES_ANTECEDENTES are handled only when a non-null description differs from
    // the stored one. A null or unchanged description skips desactualizaInformes.
    if (descripcionAntecedentes != null &&
        !descripcionAntecedentes.equals(incidencia.getDesAntecedentes())) {

      incidencia.setDesAntecedentes(data.getDescripcion());
      desactualizaInformes(getInforme2Update(header, data.getIdIncidencia(), "DES_ANTECEDENTES",
          "CENOPE_ININ_INCIDENCIAS"), con, header);
    }
    // The caller's lock value is set just before update, so the update uses the version the caller
    // last read.
    incidencia.setOptimistLock(data.getOptimistLock());
    incidencia.setDesAntecedentes(data.getDescripcion());
    incidencia.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
    incidencia.setFecHorActExtended(fecHorActual);
    incidencia.update(con);
  }

  /**
   * Removes the listed antecedentes of an open incidencia and then passes the affected reports to
   * desactualizaInformes. All work uses the header's connection.
   */
  public static void deleteIncidenciaAntecedentes(CenOpeRqHeaderData header, CenOpeInInRelacionData data,
      ResourceBundle errorBundle)
      throws SQLException,
      BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {
    CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidencia());
    if (incidencia == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    if (incidencia.getIdIninEstado() != 1) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), -100L); //$NON-NLS-1$
    }
    CenopeIninIncAntecedentes record;
    for (int i = 0; i < data.getListaAntecedentesCount(); i++) {
      record = new CenopeIninIncAntecedentes();
      record.setIdIncidencia(data.getIdIncidencia());
      // Each row is identified by the incidencia, the related incidencia id and its optimistic
      // lock value.
      record.setIdIncRelacionada(data.getAntecedente(i).getId());
      record.setOptimistLock(data.getAntecedente(i).getOptimistlock());
      record.delete(header.getConn());
    }
    // This runs after all deletes. An empty antecedente list still reaches desactualizaInformes.
    desactualizaInformes(getInforme2Update(header, data.getIdIncidencia(), "ID_INC_RELACIONADA",
        "CENOPE_ININ_INC_ANTECEDENTES"), header.getConn(), header);
  }

  public static void insertIncidenciaAntecedentes(CenOpeRqHeaderData header, CenOpeInInRelacionData data,
      Connection con,
      ResourceBundle errorBundle)
      throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException,
      GcqsQuerySystemException{
    CenopeIninIncidencias incidencia = null;
    incidencia = CenopeIninIncidencias.read(con, data.getIdIncidencia());
    if (incidencia == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    if (incidencia.getIdIninEstado() != 1) {
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncidenceIsClosed"), -100L); //$NON-NLS-1$
    }
    String descripcionAntecedentes = data.getDescripcion();
    if (descripcionAntecedentes != null &&
        !descripcionAntecedentes.equals(incidencia.getDesAntecedentes())) {

      incidencia.setDesAntecedentes(data.getDescripcion());
      desactualizaInformes(getInforme2Update(header, data.getIdIncidencia(), "DES_ANTECEDENTES",
          "CENOPE_ININ_INCIDENCIAS"), con, header);
    }
    CenopeIninIncAntecedentes record;
    for (int i = 0; i < data.getListaAntecedentesCount(); i++) {
      record = new CenopeIninIncAntecedentes();
      record.setIdIncidencia(data.getIdIncidencia());
      record.setIdIncRelacionada(data.getAntecedente(i).getId());

      // The timestamp is taken inside the loop, so each antecedente row gets its own time. The
      // Date below comes from the same instant, so the two columns match.
      java.sql.Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
      record.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
      record.setFecHorIncidenciaTs(fecHorActual);
      record.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
      record.insert(con);
    }
    // Reports are passed to desactualizaInformes even when the antecedente list is empty.
    desactualizaInformes(getInforme2Update(header, data.getIdIncidencia(), "ID_INC_RELACIONADA",
        "CENOPE_ININ_INC_ANTECEDENTES"), con, header);
  }

  /**
   * Changes the incidencia's state, records the change in the state history, may write a reopen
   * snapshot, logs the event and may call Monarch.
   */
  public static void modifyIncidenciaEstado(CenOpeInInEstadoData data,
      CenOpeRqHeaderData header,
      ResourceBundle errorBundle,
        ICenOpeInInModifyEstadoRequest modifyRequest)
      throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException,
      GcqsQuerySystemException, InvalidRequest, java.text.ParseException {
    List vList = null;
    boolean bIdInformes = false;
    String sIdsInge="";

    CenopeIninTiposInforme pIninTiposInforme = null;
    CenopeIninInformes pIninInformes = null;

      CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(header.getConn(), data.getIdIncidencia());
    if (incidencia == null)
    {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    CenopeIninRelEstInc estado = new CenopeIninRelEstInc();

    incidencia.setIdIninEstado(data.getCodigoEstado());
    incidencia.setOptimistLock(data.getOptimistLock());
    incidencia.setFecBloqueoTs(data.getFechaBloqueo());
    if (data.getModFecFin()) {
      // The end time is set only once. A later state change with getModFecFin() true leaves an
      // existing end time untouched.
      if (incidencia.isNullFecHorFinTs()) {
        incidencia.setFecHorFinTs(data.getFecha());
      }
    }
    // The incidencia is updated with the optimistic lock sent by the caller before the state
    // history row is inserted. If the update throws, no history row is written.
    incidencia.update(header.getConn());

    estado.setIdIncidencia(data.getIdIncidencia());
    estado.setIdIninEstado(data.getCodigoEstado());
    estado.setFecHorEstadoTs(data.getFecha());
    estado.setCodUsuario(data.getCodigoUsuario());
    estado.setDesComentario(data.getDescripcion());
    estado.setCodUsuarioAct(new Long(data.getCodigoUsuarioActual()).toString());
    estado.setFecHorActExtended(CenOpeComunHelper.getSystemDate(header));
    estado.insert(header.getConn());
    // A reopen snapshot is written only when the new state equals the configured open state. It
    // copies the incidencia as it stands after the update above.
    if (data.getCodigoEstado() ==
        Long.valueOf(CenOpeShared.getIninStateOpen()).longValue()) {
      CenopeIninHistReopen historico = new CenopeIninHistReopen();
      historico.setCodUsuario(incidencia.getCodUsuarioAct());
      historico.setOptimistLock(incidencia.getOptimistLock());
      historico.setFecCreateDateTs(new Timestamp(
          CenOpeComunHelper.getSystemDate(header).getTime()));
      historico.setIdIncidencia(incidencia.getIdIncidencia());
      historico.setCodNodoAsociado(incidencia.getCodNodoAsociado());
      historico.setFecHorIniTs(incidencia.getFecHorIniTs());
      historico.setFecHorFinTs(incidencia.getFecHorFinTs());
      historico.setCodTipo(incidencia.getCodTipo());
      historico.setCodFallo(incidencia.getCodFallo());
      historico.setCodOrigen(incidencia.getCodOrigen());
      if (!incidencia.isNullNumMinIndisponibilidad()) {
        historico.setNumMinIndisponibilidad(
            incidencia.getNumMinIndisponibilidad());
      }
      if (!incidencia.isNullNumMinNoIndisponibilidad()) {
        historico.setNumMinNoIndisponibilidad(
            incidencia.getNumMinNoIndisponibilidad());
      }

      // Indicador de indisponibilidad
      vList = CenopeIninRelInge.search(header.getConn(), "id_incidencia_int = " + data.getIdIncidencia(), "");

      // IndIndisp is true exactly when at least one CenopeIninRelInge row points at this
      // incidencia through id_incidencia_int.
      if(vList.isEmpty())
        historico.setIndIndisp(false);
      else
        historico.setIndIndisp(true);

      // Indicador de indisponibilidad por fallo de órganos de seguridad
      for(int i = 0; i < vList.size(); i++) {
        // Builds a comma-separated id list for the IN clause. For ids 5 and 7 the loop gives
        // "5,7,", and the trim below turns that into "5,7".
        sIdsInge = sIdsInge.concat(String.valueOf(((CenopeIninRelInge) vList.get(i)).getIdIncidenciaGen()) + ",");
      }

      // The trailing comma is trimmed only when the list is non-empty, so substring never runs on
      // an empty string. An empty list would also leave an invalid "in ()" clause.
      if(!vList.isEmpty()) {
        sIdsInge = sIdsInge.substring(0, sIdsInge.length() - 1);
        vList = CenopeIngeTramos.search(header.getConn(), " id_inge_incidencia in (" + sIdsInge + ")", "");

        String sIdsTramos = "";
        for(int i = 0; i < vList.size(); i++) {
          sIdsTramos = sIdsTramos.concat(String.valueOf(((CenopeIngeTramos) vList.get(i)).getIdIngeTramos()) + ",");
        }
        // If no tramos are found, vList stays empty and IndOs becomes false without querying
        // CenopeIngeIndisp.
        if(!vList.isEmpty()) {
          sIdsTramos = sIdsTramos.substring(0, sIdsTramos.length() - 1);
          vList = CenopeIngeIndisp.search(header.getConn(), " id_inge_tramos in (" + sIdsTramos + ")", "");
        }

        if(!vList.isEmpty())
          historico.setIndOs(true);
        else
          historico.setIndOs(false);
      }
      else
        historico.setIndOs(false);

      // Indicador de Informe Preliminar
      vList = CenopeIninTiposInforme.search(header.getConn(), "cod_nodo_asociado = " + incidencia.getCodNodoAsociado() +
              " AND (COD_TIPO_INFORME = 'TERMO_PREL' OR " + "COD_TIPO_INFORME = 'HIDRO_PREL')", "");

      if(!vList.isEmpty()) {
        pIninTiposInforme = (CenopeIninTiposInforme) vList.get(0);
        long lIdTiposInforme = pIninTiposInforme.getIdIninTiposInforme();

        vList = CenopeIninInformes.search(header.getConn(), "id_incidencia = " + historico.getIdIncidencia() +
                " AND ID_ININ_TIPOS_INFORME = " + lIdTiposInforme, "");

        if(!vList.isEmpty()) {
          pIninInformes = (CenopeIninInformes) vList.get(0);

          if(!pIninInformes.isNullIndActualizado()) {
            bIdInformes = pIninInformes.getIndActualizado();
          }
        }
      }

      historico.setIndPrel(bIdInformes);

      // Indicador de Informe Final
      vList = CenopeIninTiposInforme.search(header.getConn(), "cod_nodo_asociado = " + incidencia.getCodNodoAsociado() +
              " AND (COD_TIPO_INFORME = 'TERMO_FIN' OR " + "COD_TIPO_INFORME = 'HIDRO_FIN')", "");

      if(!vList.isEmpty()) {
        pIninTiposInforme = (CenopeIninTiposInforme) vList.get(0);
        long lIdTiposInforme = pIninTiposInforme.getIdIninTiposInforme();

        vList = CenopeIninInformes.search(header.getConn(), "id_incidencia = " + historico.getIdIncidencia() +
                " AND ID_ININ_TIPOS_INFORME = " + lIdTiposInforme, "");

        if(!vList.isEmpty()) {
          pIninInformes = (CenopeIninInformes) vList.get(0);

          if(!pIninInformes.isNullIndActualizado()) {
            bIdInformes = pIninInformes.getIndActualizado();
          }
        }
      }

      historico.setIndFinal(bIdInformes);

      historico.newId(header.getConn());
      historico.insert(header.getConn());
    }
    // The event log entry is written for every state change, whether or not a reopen snapshot was
    // created.
    insertRegisterEventLog(incidencia, header, errorBundle);

    // The Monarch call is made only when activaIntegMonarch allows it for the incidencia's node.
    // The close state and every other state take separate branches.
    if (activaIntegMonarch(incidencia.getCodNodoAsociado(), header, errorBundle)) {
      if (data.getCodigoEstado() ==
          Long.valueOf(CenOpeShared.getIninStateClose()).longValue()) {

        if (!incidencia.getFlgAbierta()) {
          /*Cerrar Incidencia Monarch*/
          CenOpeIntMonarchHelper monarchHelper = new CenOpeIntMonarchHelper();
          monarchHelper.callIntMonarch(incidencia, "0", header.getConn(), modifyRequest,
              errorBundle);
        }
      }
      else {

        if (!incidencia.getFlgCerrada()) {
          /*Abrir Incidencia Monarch*/
          CenOpeIntMonarchHelper monarchHelper = new CenOpeIntMonarchHelper();
          monarchHelper.callIntMonarch(incidencia, "1", header.getConn(), modifyRequest,
              errorBundle);
        }
      }
    }
  }

  public static void modifyIncidenciaEstado(CenOpeInInEstadoData data,
                                            CenOpeRqHeaderData header,
                                            ResourceBundle errorBundle)
      throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException,
      GcqsQuerySystemException, InvalidRequest, java.text.ParseException{
    // Same as the four-argument version, with a null modify request passed on to the Monarch
    // helper.
    modifyIncidenciaEstado(data, header, errorBundle,null);
  }

  /**
   * Updates only the Inte value under the caller's optimistic lock. It returns the lock value the
   * record holds after update, for use in the next modification.
   */
  public static long modifyIncidenciaInte(CenOpeInInIncidenciaData data, Connection con,
      ResourceBundle errorBundle)
      throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {
    long lOptimistLock = 0;

    CenopeIninIncidencias incidencia = CenopeIninIncidencias.read(con, data.getId());
    if (incidencia == null) {
      Object[] errores = new Object[1];
      errores[0] = ""; //$NON-NLS-1$
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("IncedenceNotFound", errores), -100L); //$NON-NLS-1$
    }
    incidencia.setOptimistLock(data.getOptimistLock());
    incidencia.setInte(data.getInte());
    incidencia.update(con);
    lOptimistLock = incidencia.getOptimistLock();

    return lOptimistLock;
  }

}
