package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.comun.helper.CenBdiLanguagesHelper;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeDateHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModifyOtsRequest;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class CenOpePtccHelper {
  private static Log logInstance = Log.getInstance();

  /**
   * Inserta registro en la relacion de apuntes (libro de ordenes).
   * 
   * @param lIdPermTrabajo    id del permiso de trabajo.
   * 
   * @param header            header
   * @param lEst              identificador del estado por el cual debo verificar
   *                          que se debe insertar el registro en la relacion de
   *                          libro de ordenes.
   */
  public static void insertRegBook(long lIdPermTrabajo,
      CenOpeRqHeaderData header, long lEst)
      throws IllegalArgumentException, SQLException,
      BusinessRuleException, GcqsQuerySystemException, InvalidRequest {
    // variable para comprobar si se debe generar registro de libro de ordenes.
    Vector vEstados = null;
    int numEstados = 0;
    CenopePtccConfigEstados ptccConfigEstados = null;
    CenbdeElementos pElemento = null;
    List vElem = null;

    // nombre funcional e item del elemento.
    String sElemento = "";
    String sItem = "";

    Date fecHorActual = null;
    long lEquival = 0;
    Vector vConfigEquival = null;

    // listado de errores.
    final ResourceBundle errorBundle = ResourceBundle
        .getBundle("com.cydenex.ocen.util.bundle.CenOpeResourceBundle",
            new Locale(header.getLanguage().getLanguageCode(),
                header.getCountry().getCountryCode()));

    try {
      fecHorActual = CenOpeComunHelper.getSystemDate(header);
    } catch (GcqsQuerySystemException e) {
      Log logInstance = Log.getInstance();
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      // A failure to read the system date aborts the insert with a database error code of -100.
      // This cast requires the loaded bundle to be a CenOpeResourceBundle.
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("ErrorWhileOperatingDatabase"), -100);
    }

    CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
    // leo el permiso de trabajo a partir del id (que solicitaron).
    CenopePtccPermTrabajo ptcc = CenopePtccPermTrabajo.read(header.getConn(),
        lIdPermTrabajo);
    // busco configuracion del estado.
    Long LEst = new Long(lEst);
    // Only the first state configuration found for this node and state is used; if there is none,
    // nothing is inserted.
    String where = "COD_NODO_ASOCIADO = \'" + ptcc.getCodNodoAsociado() + "\'"
        + " AND ID_PTCC_ESTADO = " + LEst.toString();
    vEstados = CenopePtccConfigEstados.search(header.getConn(), where, "");

    // tipo de PT segun el area del elemento.
    final long lTipoPT = getTipoPts(header, ptcc.getCodElemento(), ptcc.getFecHorSolicitud(),
        errorBundle);

    vConfigEquival = CenopePtccConfigEquival.search(header.getConn(),
        "ID_NODO_X = " + ptcc.getCodNodoAsociado(), "");
    // Only exactly one equivalence row marks an equivalent installation; zero or several rows
    // leave the permit's own node as the installation.
    if (vConfigEquival.size() == 1) {
      // estoy en una instalacion del tipo Equival.
      final CenopePtccConfigEquival ptccConfigEquival = (CenopePtccConfigEquival) vConfigEquival
          .elementAt(0);
      lEquival = ptccConfigEquival.getIdNodoY();
    }

    if (vEstados != null) {
      numEstados = vEstados.size();
    }

    if (numEstados > 0) {
      // agarro configuracion...
      ptccConfigEstados = (CenopePtccConfigEstados) vEstados.elementAt(0);

      // The entry is written only when the state configuration has the report flag set.
      if (ptccConfigEstados.getIndRelatorio()) {
        // tengo que insertar hitos.
        relaApuntes.setIdRelaEstados(9);
        relaApuntes.setCodTipoApunte(CenOpeShared.getTipoApuntePtcc());
        if (vConfigEquival.size() == 1) {
          // si la instalacion es equivalente no se debe de poner en
          // plataforma la instalacion que se solicito la ptcc, sino la que es
          // equivalente del nodo X.
          relaApuntes.setCodInstalacion(String.valueOf(lEquival));
        } else {
          relaApuntes.setCodInstalacion(String.valueOf(ptcc.getCodNodoAsociado()));
        }
        relaApuntes.setNullFecHorFin();
        relaApuntes.setFecHorIniExtended(fecHorActual);
        relaApuntes.setCodEquipoAfectado(Long.toString(ptcc.getCodElemento()));
        relaApuntes.setCodUsuario(ptcc.getCodSolicitante());
        relaApuntes.setFecHorApunteExtended(fecHorActual);
        String estado = "";
        // This is the locale of the bundle actually loaded, which can be more general than the
        // requested language and country when no exact bundle exists.
        final String language = errorBundle.getLocale().getLanguage();
        CenopePtccEstados ptccEstados = null;
        ptccEstados = CenopePtccEstados.read(header.getConn(), ptcc.getIdEstado());
        // If the state row is missing, the state text stays empty in the description.
        if (ptccEstados != null) {

          estado = CenBdiLanguagesHelper.translate(header.getConn(),
              ptccEstados.getDesEstado(), language);
        }
        String codPtcc = ptcc.getCodPermTrabajo();

        // For type 2 the item comes from the element master record; for the other types it comes
        // from the permit itself.
        if (lTipoPT == 2) {

          CenbdeElementos pElemBDI = null;

          pElemBDI = CenbdeElementos.read(header.getConn(), ptcc.getCodElemento());
          sItem = pElemBDI.getItemF();

        } else {
          sItem = ptcc.getItemElemento();
        }

        vElem = CenbdeElementos.search(header.getConn(),
            "ID_SECUENCIAL_ELEMENTOS = " + ptcc.getCodElemento(), "");
        // If the element is not found, the functional name stays empty in the description.
        if (vElem != null && vElem.size() > 0) {

          pElemento = (CenbdeElementos) vElem.get(0);
          sElemento = pElemento.getNomFuncional();

        }

        String sPtccComent = "";
        String sCodPermiso = header.getErrBundle().getString("CodPermiso");
        String sEstado = header.getErrBundle().getString("Status");
        String sComentario = header.getErrBundle().getString("COMENTARIO");
        String sActivoFisico = header.getErrBundle().getString("ActivoFisico");
        String sAlcanceLiteral = header.getErrBundle().getString("Alcance");
        String sComentarioDesc = "";

        // Type 2 gives "<code>, <state>, <asset label>: <item> - <name>, <scope label>: <scope>",
        // optionally followed by the latest comment. When the scope flag is off for types 1 or 2,
        // or the type is something else, the description stays empty.
        if (lTipoPT == 2 && CenOpeShared.getActivaAlcancePtsRelatorio()) {

          // "No Aplica" is blanked so the text shows an empty item instead of that literal, for
          // example "<asset label>:  - <name>".
          if (sItem.equals("No Aplica")) {
            sItem = "";
          }

          if (sElemento.equals("No Aplica")) {
            sElemento = "";
          }

          sPtccComent = codPtcc + ", " + estado + ", " + sActivoFisico + ": " + sItem + " - "
              + sElemento + ", " + sAlcanceLiteral + ": " + ptcc.getAlcance();

          String sWhere = " ID_PERM_TRABAJO = " + ptcc.getIdPermTrabajo() + " AND ID_ESTADO = "
              + LEst.toString();

          // The history is sorted newest first, so element 0 holds the comment from the most
          // recent change into this state.
          String sOrderBy = "FEC_HOR_CAMBIO DESC";
          final Vector vRelEstPtcc = CenopePtccHcoEstados.search(header.getConn(), sWhere, sOrderBy);

          if (vRelEstPtcc != null && vRelEstPtcc.size() > 0) {
            final CenopePtccHcoEstados relEstPtcc = (CenopePtccHcoEstados) vRelEstPtcc
                .elementAt(0);
            sComentarioDesc = relEstPtcc.getComentario();
          }

          // The comment is appended only when it is not empty and differs from the scope, so the
          // same text is not repeated twice.
          if (sComentarioDesc.length() > 0) {

            if (!ptcc.getAlcance().equals(sComentarioDesc)) {
              sPtccComent = sPtccComent + ". " + sComentario + ": " + sComentarioDesc;
            }
          }
        } else if (lTipoPT == 1 && CenOpeShared.getActivaAlcancePtsRelatorio()) {

          if (sItem.equals("No Aplica")) {
            sItem = "";
          }

          if (sElemento.equals("No Aplica")) {
            sElemento = "";
          }

          sPtccComent = codPtcc + ", " + estado + ", " + sActivoFisico + ": " + sItem + " - "
              + sElemento;

        } else if (lTipoPT == 0) {

          sPtccComent = sCodPermiso + ": " + codPtcc + "  " + sEstado + ": " + estado + "  "
              + sComentario + ": " + ptcc.getAlcance();
        }

        relaApuntes.setDesApunte(sPtccComent);

        // This links the entry to the work permit that produced it.
        relaApuntes.setIdApunteAux(lIdPermTrabajo);

        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
        relaHelper.insertRelaApuntes(header, relaApuntes);
      }
    }
  }

  /**
   * Determina si el punto es nuevo
   * @param header
   * @param lIdNodo
   * @param errorBundle
   * @return boolean indicando si el punto es ptcc propiamente dicho o si es
   * nuevo pi
   * @throws BusinessRuleException
   * @throws SQLException
   */
  public static boolean getPtsNuevos(CenOpeRqHeaderData header, long lIdNodo,
      ResourceBundle errorBundle) throws BusinessRuleException, SQLException {

    // Returns true only when the node's area matches an entry in the semicolon-separated
    // combined-cycle list and extended permits are enabled. If no result set is returned, or it
    // has no rows, the method returns false.
    boolean bEsPtNew = false;
    ResultSet rs = null;
    GcqsQuerySystem querySystem = null;
    String strResulArea = "";
    try {
      // Se obtiene el nodo area del punto de trabajo
      Vector vArguments = new Vector(1);
      Vector vArgumentsForQuery = new Vector(1);
      rs = null;
      vArgumentsForQuery.addElement(String.valueOf(lIdNodo));
      vArguments.addElement(vArgumentsForQuery);
      String sMethodName = "CENOPE_MET_GET_AREA_FOR_NODO";
      querySystem = new GcqsQuerySystem(sMethodName, vArguments,
          header.getUser().getId(), header.getUser().getName(),
          header.getProfile().getId(), header.getLanguage().getLanguageCode(),
          header.getCountry().getCountryCode());

      querySystem.setConnection(header.getConn());
      querySystem.execute();

      // obtengo el resultset.
      Vector vResults = querySystem.getResults();
      if (vResults.size() > 0) {
        // obtengo el primer resultado.
        Vector vAux = (Vector) vResults.elementAt(0);
        // obtengo el objeto sql resulset desde aqui.
        rs = (ResultSet) vAux.elementAt(1);

        if (rs.next()) {
          // obtengo el area del nodo.
          strResulArea = rs.getString("ID_SECUENCIAL_ELEMENTOS");

        }

        if (rs != null) {
          rs.close();
        }
        // Se busca en la lista de nodo areas existentes para PTCC a partir de 2a
        // Edicion
        String strNodoAux = new String();
        boolean lbSeguir = true;

        strNodoAux = CenOpeShared.getIdNodoCiclosCombinados();
        StringTokenizer strNodos = new StringTokenizer(strNodoAux, ";");
        // The loop stops at the first match. StringTokenizer never yields empty tokens, so an
        // empty area never matches.
        while (strNodos.hasMoreTokens() && lbSeguir) {
          strNodoAux = strNodos.nextToken();
          // Si existe el area entonces el punto de trabajo es un PTCC nuevo
          if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
            bEsPtNew = true;
            lbSeguir = false;
          }
        } // While

        if (bEsPtNew) {
          logInstance.trace("pts nuevos");
        } else {
          logInstance.trace("pts viejos");
        }

      } // if (vResults.size() > 0)
    } catch (GcqsQuerySystemException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      final Object[] errores = { e.toString() };
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("ErrorWhileOperatingDatabase", errores), -100);
    } finally {
      // Statements are closed on both success and failure; query errors are rethrown as a business
      // error with code -100.
      if (querySystem != null) {
        querySystem.closeStatements();
      }

    }
    return bEsPtNew;

  }

  /**
   * Determina el tipo de PTS
   * @param header
   * @param lIdNodo
   * @param errorBundle
   * @return long indicando el tipo
   * @throws BusinessRuleException
   * @throws SQLException
   */
  public static long getTipoPts(CenOpeRqHeaderData header, long lIdNodo,
      java.util.Date ldtFechaSol, ResourceBundle errorBundle)
      throws BusinessRuleException, SQLException {

    // Return values are 2, 1 or 0. The result is 2 when unified permits are on and the
    // implementation date is strictly before the request date. Otherwise it is 0 for a thermal
    // area, or when extended permits are off, and 1 for any other area. If the query returns
    // nothing, the result stays 0.
    long loTipoPT = 0L;

    ResultSet rs = null;
    GcqsQuerySystem querySystem = null;
    String strResulArea = "";
    boolean lbPTTermicas = false;

    try {
      // Se obtiene el nodo area del punto de trabajo
      Vector vArguments = new Vector(1);
      Vector vArgumentsForQuery = new Vector(1);
      rs = null;
      vArgumentsForQuery.addElement(String.valueOf(lIdNodo));
      vArguments.addElement(vArgumentsForQuery);
      String sMethodName = "CENOPE_MET_GET_AREA_FOR_NODO";
      querySystem = new GcqsQuerySystem(sMethodName, vArguments,
          header.getUser().getId(), header.getUser().getName(),
          header.getProfile().getId(), header.getLanguage().getLanguageCode(),
          header.getCountry().getCountryCode());

      querySystem.setConnection(header.getConn());
      querySystem.execute();

      // obtengo el resultset.
      Vector vResults = querySystem.getResults();
      if (vResults.size() > 0) {
        // obtengo el primer resultado.
        Vector vAux = (Vector) vResults.elementAt(0);
        // obtengo el objeto sql resulset desde aqui.
        rs = (ResultSet) vAux.elementAt(1);

        if (rs.next()) {
          // obtengo el area del nodo.
          strResulArea = rs.getString("ID_SECUENCIAL_ELEMENTOS");

        }

        if (rs != null) {
          rs.close();
        }
        // Se busca en la lista de nodo areas de termicas
        String strNodoAux = "";
        boolean lbSeguir = true;

        strNodoAux = CenOpeShared.getListaIdNodoTermicas();
        StringTokenizer strNodos = new StringTokenizer(strNodoAux, ";");

        // Se obtiene la fecha de impementacion del cambio formato de PT
        if (CenOpeShared.getPtccUnificados()) {
          final java.util.Date daFechaImp = CenOpeDateHelper
              .convertStringToDate(CenOpeShared.getPtccFechaImplantacion());

          // A request made at exactly the implementation instant is not type 2, because before()
          // is strict.
          if (daFechaImp.before(ldtFechaSol)) {
            loTipoPT = 2;
          } else {
            // With the thermal list "10;20;30", area "20" gives type 0 and area "25" gives type 1.
            // An empty area also gives type 1.
            while (strNodos.hasMoreTokens() && lbSeguir) {
              strNodoAux = strNodos.nextToken();
              // Si existe el area entonces el punto de trabajo es de termicas
              if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
                lbPTTermicas = true;
                lbSeguir = false;
              }// if
            } // While

            if (lbPTTermicas) {
              loTipoPT = 0;
            } else {
              loTipoPT = 1;
            }
          }
        } else if ((!CenOpeShared.getPtccExtendidos())) {
          loTipoPT = 0;
        } else {
          while (strNodos.hasMoreTokens() && lbSeguir) {
            strNodoAux = strNodos.nextToken();
            // Si existe el area entonces el punto de trabajo es de termicas
            if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
              lbPTTermicas = true;
              lbSeguir = false;
            }// if
          } // While

          if (lbPTTermicas) {
            loTipoPT = 0;
          } else {
            loTipoPT = 1;
          }
        }

      } // if (vResults.size() > 0)
    } catch (GcqsQuerySystemException e) {
      logInstance.error("[" + new Timestamp(System.currentTimeMillis()).toString()
          + "]: Error [" + e.toString() + "]");
      final Object[] errores = { e.toString() };
      throw new BusinessRuleException(((CenOpeResourceBundle) errorBundle)
          .getString("ErrorWhileOperatingDatabase", errores), -100);
    } finally {
      if (querySystem != null) {
        querySystem.closeStatements();
      }
    }
    return loTipoPT;

  }

  /**
   * Determina el tipo de PTS
   * @param header
   * @param lIdNodo
   * @param errorBundle
   * @param sIdNodoArea
   * @return long indicando el tipo
   * @throws BusinessRuleException
   * @throws SQLException
   */
  public static long getTipoPts(CenOpeRqHeaderData header, long lIdNodo,
      java.util.Date ldtFechaSol, ResourceBundle errorBundle, String sIdNodoArea)
      throws BusinessRuleException, SQLException {

    // This follows the same rules as the overload that queries the database, but the area is
    // supplied by the caller. sIdNodoArea must not be null whenever the thermal list has tokens to
    // compare, or equals() will throw.
    long loTipoPT = 0L;

    // El nodo area del punto de trabajo llega como parametro

    final String strResulArea = sIdNodoArea;
    boolean lbPTTermicas = false;

    String strNodoAux = new String();
    boolean lbSeguir = true;

    strNodoAux = CenOpeShared.getListaIdNodoTermicas();
    final StringTokenizer strNodos = new StringTokenizer(strNodoAux, ";");

    // Se obtiene la fecha de impementacion del cambio formato de PT
    if (CenOpeShared.getPtccUnificados()) {
      final java.util.Date daFechaImp = CenOpeDateHelper
          .convertStringToDate(CenOpeShared.getPtccFechaImplantacion());

      if (daFechaImp.before(ldtFechaSol)) {
        // The same strict comparison applies here: a request made exactly on the implementation
        // date falls through to the thermal check.
        loTipoPT = 2;
      } else {
        while (strNodos.hasMoreTokens() && lbSeguir) {
          strNodoAux = strNodos.nextToken();
          // Si existe el area entonces el punto de trabajo es de termicas
          if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
            lbPTTermicas = true;
            lbSeguir = false;
          }// if
        } // While

        if (lbPTTermicas) {
          loTipoPT = 0;
        } else {
          loTipoPT = 1;
        }
      }
    } else if ((!CenOpeShared.getPtccExtendidos())) {
      loTipoPT = 0;
    } else {
      while (strNodos.hasMoreTokens() && lbSeguir) {
        strNodoAux = strNodos.nextToken();
        // Si existe el area entonces el punto de trabajo es de termicas
        if (strResulArea.equals(strNodoAux) && CenOpeShared.getPtccExtendidos()) {
          lbPTTermicas = true;
          lbSeguir = false;
        }// if
      } // While

      if (lbPTTermicas) {
        loTipoPT = 0;
      } else {
        loTipoPT = 1;
      }
    }

    return loTipoPT;
  }

  /**
   * return boolean. Determina si se permite la operacion de impresion de
   * consignacion.
   * 
   * @param daReqDate
   *            fecha de la requisicion
   * @throws CenBusinessRuleException
   * @return boolean
   */
  public static boolean getActDispConsigna(java.util.Date daReqDate) throws CenBusinessRuleException {
    // This is false whenever the feature flag is off. Otherwise it is true when the request date
    // is on or after the implementation date; unlike getTipoPts, an equal date counts.
    boolean bReturn = false;
    java.util.Date daImplDate = null;
    if (CenOpeShared.getOpePtccActDispConsigna()) {
      daImplDate = CenOpeDateHelper
          .convertStringToDate(CenOpeShared.getOpePtccFecImplantacionDispConsigna());
      if (daReqDate.compareTo(daImplDate) >= 0) {
        bReturn = true;
      }
    }
    return bReturn;
  }

  /**
   * return boolean. Indica si la configuracion del nodo de la instalacion del
   * elemento tiene activa la disponibilidad de consigna.
   * 
   * @param lIdSec
   *            id del elemento
   * @throws InvalidRequest
   * @throws GcqsQuerySystemException
   * @throws CenBusinessRuleException
   * @throws SQLException
   * @return boolean
   */
  public static boolean getActivaFuncHid(long lIdSec, Connection conn)
      throws CenBusinessRuleException, InvalidRequest, GcqsQuerySystemException, SQLException {
    List vList = null;
    boolean bResult = false;
    CenbdeElementos pElem = null;
    CenopePtccConfigNodo pConfig = null;
    // Obtengo instalacion
    pElem = CenOpeComunHelper.getElemByLevelUp(lIdSec, CenOpeShared.getCodStationNet(), conn);
    // The result is false when no installation is found, when the node has no configuration row,
    // or when the flag is unset; only the first configuration row is read.
    if (pElem != null) {
      // Si hay un elemento valido de instalacion, busco la configuracion del
      // Nodo.
      vList = CenopePtccConfigNodo.search(conn, "ID_NODO = " + pElem.getIdSecuencialElementos(), "");
      if (!vList.isEmpty()) {
        pConfig = (CenopePtccConfigNodo) vList.get(0);
        if (pConfig != null) {
          bResult = pConfig.getFlagActivaDispConsig();
        }
      }
    }
    return bResult;
  }

  /**
   * Inserta una nueva agrupacion en CENOPE_PTCC_OT_AGRUP
   * 
   * @param header
   *            Cabecera.
   * @param rq
   *            Estructura de Agrupaciones de OT.
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws InvalidRequest
   */
  public void insertAgrupacionOT(CenOpeRqHeaderData header, long lIdPtccOT,
      ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg.OtAgrup rq)
      throws SQLException, GcqsQuerySystemException,
      BusinessRuleException, InvalidRequest {
    // One row is inserted per element in the request; an empty element list inserts nothing.
    CenopePtccOtAgrup pOTAgrup = new CenopePtccOtAgrup();
    ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg.OtAgrup.Elementos rqElem = null;
    ICenOpePtccInsertRequest.PtccInsertReg.OtList.OtReg.OtAgrup.Agrup rqAgrup = rq.getAgrup();

    for (int i = 0; i < rq.getElementosCount(); i++) {
      rqElem = rq.getElementos(i);
      // The same object is reused for every element, so newId is called on each pass before the
      // fields are set and the row is inserted.
      pOTAgrup.newId(header.getConn());
      // The create and update dates come from two separate reads of the system date.
      pOTAgrup.setCreateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      // New rows start with an optimistic lock value of 1.
      pOTAgrup.setOptimistLock(1L);
      pOTAgrup.setUpdateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setUpdateProgram(getClass().getName());
      pOTAgrup.setUpdateUser(Long.toString(header.getUser().getId()));
      pOTAgrup.setIdPtccOt(lIdPtccOT);
      pOTAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
      pOTAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
      pOTAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
      // Only the value 1 marks the element as selected; any other value stores false.
      if (rqElem.getSeleccionado() == 1) {
        pOTAgrup.setSeleccionado(true);
      } else {
        pOTAgrup.setSeleccionado(false);
      }
      pOTAgrup.insert(header.getConn());
    }
  }

  /**
   * Inserta una nueva agrupacion en CENOPE_PTCC_OT_AGRUP
   * 
   * @param header
   *            Cabecera.
   * @param rq
   *            Estructura de Agrupaciones de OT.
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws InvalidRequest
   */
  public void insertAgrupOT(CenOpeRqHeaderData header, long lIdPtccOT,
      ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup rq)
      throws SQLException, GcqsQuerySystemException,
      BusinessRuleException, InvalidRequest {
    CenopePtccOtAgrup pOTAgrup = new CenopePtccOtAgrup();
    ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup.Element rqElem = null;
    ICenOpePtccModRequest.PtccModReg.OtList.OtReg.OtAgrup.Agrup rqAgrup = rq.getAgrup();

    // This follows the same per-element insert as insertAgrupacionOT, but for the modify request's
    // element list.
    for (int i = 0; i < rq.getElementCount(); i++) {
      rqElem = rq.getElement(i);
      pOTAgrup.newId(header.getConn());
      pOTAgrup.setCreateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setOptimistLock(1L);
      pOTAgrup.setUpdateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setUpdateProgram(getClass().getName());
      pOTAgrup.setUpdateUser(Long.toString(header.getUser().getId()));
      pOTAgrup.setIdPtccOt(lIdPtccOT);
      pOTAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
      pOTAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
      pOTAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
      if (rqElem.getSeleccionado() == 1) {
        pOTAgrup.setSeleccionado(true);
      } else {
        pOTAgrup.setSeleccionado(false);
      }
      pOTAgrup.insert(header.getConn());
    }
  }

  /**
   * Inserta una nueva agrupacion en CENOPE_PTCC_OT_AGRUP
   * 
   * @param header
   *            Cabecera.
   * @param rq
   *            Estructura de Agrupaciones de OT.
   * @throws BusinessRuleException
   * @throws GcqsQuerySystemException
   * @throws SQLException
   * @throws InvalidRequest
   */
  public void insertAgrupacionOT(CenOpeRqHeaderData header, long lIdPtccOT,
      ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList.OtReg.OtAgrup rq)
      throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
    CenopePtccOtAgrup pOTAgrup = new CenopePtccOtAgrup();
    ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList.OtReg.OtAgrup.Elementos rqElem = null;
    ICenOpePtccModifyOtsRequest.PtccModifyOts.OtList.OtReg.OtAgrup.Agrup rqAgrup = rq.getAgrup();

    // This follows the same per-element insert as the other overloads, but for the modify-OTs
    // request structure.
    for (int i = 0; i < rq.getElementosCount(); i++) {
      rqElem = rq.getElementos(i);
      pOTAgrup.newId(header.getConn());
      pOTAgrup.setCreateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setOptimistLock(1L);
      pOTAgrup.setUpdateDateExtended(
          new java.sql.Date(CenOpeComunHelper.getSystemDate(header).getTime()));
      pOTAgrup.setUpdateProgram(getClass().getName());
      pOTAgrup.setUpdateUser(Long.toString(header.getUser().getId()));
      pOTAgrup.setIdPtccOt(lIdPtccOT);
      pOTAgrup.setIdAgrup(rqAgrup.getIdAgrupacion());
      pOTAgrup.setDesAgrupacion(rqAgrup.getDesAgrupacion());
      pOTAgrup.setIdSecuencialElementos(rqElem.getIdSecuencialElementos());
      if (rqElem.getSeleccionado() == 1) {
        pOTAgrup.setSeleccionado(true);
      } else {
        pOTAgrup.setSeleccionado(false);
      }
      pOTAgrup.insert(header.getConn());
    }
  }
}
