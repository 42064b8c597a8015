package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.bdi.persistence.CenbdeElementos;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.domain.CenOpePtccCambioEstadoData;
import com.cydenex.ocen.operacion.domain.CenOpeShared;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class CenOpePtccHelper {

  /** ************************************************************
        *        Atributos                                          *
        ****************************************************************/

  /* @attribute */
  private static Log logInstance = Log.getInstance();

  public static void insertRegBook(
    CenOpePtccCambioEstadoData rqCambioEstado,
    CenOpeRqHeaderData header) throws IllegalArgumentException, 
    SQLException, BusinessRuleException, GcqsQuerySystemException, 
    InvalidRequest {
    Vector vEstados = null;
    int numEstados = 0;
    CenbdeElementos pElemento = null;
    List vElem = null;
    String sElemento = "";
    String sItem = "";
    CenopePtccConfigEstados ptccConfigEstados = null;
    CenopePtccEstados ptccEstados = null;
    Date fecHorActual = null;
    long lEquival = 0;
    Vector vConfigEquival = null;
    ResourceBundle errorBundle = 
      ResourceBundle.getBundle("com.cydenex." + 
                               "ocen.util.bundle.CenOpeResourceBundle", 
                               new Locale(header.getLanguage().getLanguageCode(), 
                                          header.getCountry().getCountryCode()));
    try {
      fecHorActual = CenOpeComunHelper.getSystemDate(header);
    } catch (GcqsQuerySystemException e) {
      Log logInstance = Log.getInstance();
      logInstance.error("[" + 
                                  (new Timestamp(System.currentTimeMillis())).toString() + 
                                  "]: Error [" + e.toString() + "]");
      throw new BusinessRuleException(((CenOpeResourceBundle)errorBundle).getString("ErrorWhileOperatingDatabase"), 
                                      -100);
    }
    CenopePtccPermTrabajo ptcc = 
      CenopePtccPermTrabajo.read(header.getConn(), 
                                 rqCambioEstado.getIdPermTrabajo());
    String where = 
      "COD_NODO_ASOCIADO = '" + ptcc.getCodNodoAsociado() + "' AND " + 
      "ID_PTCC_ESTADO = " + rqCambioEstado.getIdEstado();
    vEstados = CenopePtccConfigEstados.search(header.getConn(), where, "");
    vConfigEquival = 
        CenopePtccConfigEquival.search(header.getConn(), "ID_NODO_X = " + ptcc.getCodNodoAsociado(), 
                                       "");
    if (vConfigEquival.size() == 1) {
      CenopePtccConfigEquival ptccConfigEquival = 
        (CenopePtccConfigEquival)vConfigEquival.elementAt(0);
      lEquival = ptccConfigEquival.getIdNodoY();
    }
    if (vEstados != null)
      numEstados = vEstados.size();
    CenOpeRelaApuntesData relaApuntes = new CenOpeRelaApuntesData();
    if (numEstados > 0) {
      ptccConfigEstados = (CenopePtccConfigEstados)vEstados.elementAt(0);
      if (ptccConfigEstados.getIndRelatorio()) {
        relaApuntes.setCodTipoApunte(CenOpeShared.getTipoApuntePtcc());
        if (vConfigEquival.size() == 1) {
          relaApuntes.setCodInstalacion(String.valueOf(lEquival));
        } else {
          relaApuntes.setCodInstalacion(String.valueOf(ptcc.getCodNodoAsociado()));
        }
        relaApuntes.setIdRelaEstados(9);
        relaApuntes.setNullFecHorFin();
        relaApuntes.setFecHorIniExtended(fecHorActual);
        relaApuntes.setCodEquipoAfectado(Long.toString(ptcc.getCodElemento()));
        relaApuntes.setCodUsuario(String.valueOf(rqCambioEstado.getCodUsuCambio()));
        relaApuntes.setFecHorApunteExtended(fecHorActual);
        String estado = "";
        ptccEstados = 
            CenopePtccEstados.read(header.getConn(), ptcc.getIdEstado());
        if (ptccEstados != null)
          estado = ptccEstados.getDesEstado();
        String comentario = "";

        if (getActPtccMobile(ptcc.getFecHorSolicitud())) {
          String strAccion = 
          		CenOpeComunHelper.obtenerErrorCli("OPE_PTCC_ACCION_CAMBIO_ESTADO", 
                                    header.getCountry().getCountryCode(), 
                                    header.getConn());
          String sWhere = 
            " ID_PERM_TRABAJO = " + ptcc.getIdPermTrabajo() + " AND " + 
            "ID_ESTADO = " + rqCambioEstado.getIdEstado() + " AND ACCION = '" + strAccion + 
            "'";
          List lCambios = 
            CenopePtccHcoPermTrabajo.search(header.getConn(), sWhere, 
                                            "FEC_HOR_ACT DESC");
          if (!lCambios.isEmpty() && lCambios.size() > 0) {
            CenopePtccHcoPermTrabajo pCambio = 
              (CenopePtccHcoPermTrabajo)lCambios.get(0);
            comentario = pCambio.getObservaciones();
          }
        } else {
          String sWhere = 
            " ID_PERM_TRABAJO = " + ptcc.getIdPermTrabajo() + " AND " + "ID_ESTADO = " + 
            rqCambioEstado.getIdEstado();
          String sOrderBy = "FEC_HOR_CAMBIO DESC";
          Vector vRelEstPtcc = CenopePtccHcoEstados.search(header.getConn(), sWhere, sOrderBy);
          if (vRelEstPtcc != null && vRelEstPtcc.size() > 0) {
            CenopePtccHcoEstados relEstPtcc = 
              (CenopePtccHcoEstados)vRelEstPtcc.elementAt(0);
            comentario = relEstPtcc.getComentario();
          }
        }
        String codPtcc = ptcc.getCodPermTrabajo();
        String sDescargo = "";
        String sAlcanceLiteral = header.getErrBundle().getString("Alcance");
        String sComentarioLiteral = header.getErrBundle().getString("COMENTARIO");

        if ((getTipoPts(header, ptcc.getCodElemento(), ptcc.getFecHorSolicitud(), errorBundle)==2) && (CenOpeShared.getActivaAlcancePtsRelatorio())) {
          CenbdeElementos pElemBDI = null;
          pElemBDI = CenbdeElementos.read(header.getConn(), ptcc.getCodElemento());          
          sItem = pElemBDI.getItemF();          
          
          vElem = CenbdeElementos.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + ptcc.getCodElemento(), "");
          if (vElem != null && vElem.size() > 0) {
          	pElemento = (CenbdeElementos) vElem.get(0);
          	sElemento = pElemento.getNomFuncional();
          }          
          
          String sActivoFisico = new String(((CenOpeResourceBundle) errorBundle).getString("ActivoFisico"));
          if (sItem.equals("No Aplica"))
          	sItem = "";
          if (sElemento.equals("No Aplica"))
	        sElemento = "";          
          sDescargo =
	        codPtcc + ", " + estado + ", " + sActivoFisico + ": " + sItem  + " - " + sElemento + ", " + sAlcanceLiteral + ": " + ptcc.getAlcance();

	          
          if (comentario.length() > 0 && !ptcc.getAlcance().equals(comentario))
            sDescargo = sDescargo + ". " + sComentarioLiteral + ": " + comentario;
          
        } else if ((getTipoPts(header, ptcc.getCodElemento(), ptcc.getFecHorSolicitud(), errorBundle)==1) && (CenOpeShared.getActivaAlcancePtsRelatorio())) {    
          sItem = ptcc.getItemElemento();

          vElem = CenbdeElementos.search(header.getConn(), "ID_SECUENCIAL_ELEMENTOS = " + ptcc.getCodElemento(), "");
          if (vElem != null && vElem.size() > 0) {
          	pElemento = (CenbdeElementos) vElem.get(0);
          	sElemento = pElemento.getNomFuncional();
          }

          String sActivoFisico = new String(((CenOpeResourceBundle) errorBundle).getString("ActivoFisico"));
          if (sItem.equals("No Aplica"))
          	sItem = "";

          if (sElemento.equals("No Aplica"))
	        sElemento = "";

          sDescargo = codPtcc + ", " + estado + ", " + sActivoFisico + ": " + sItem  + " - " + sElemento;
          
        } else if (getTipoPts(header, ptcc.getCodElemento(), ptcc.getFecHorSolicitud(), errorBundle)==0) {        
          sDescargo =
	        new String(((CenOpeResourceBundle) errorBundle).getString("CodPermiso") + ": " + codPtcc);
	      sDescargo = sDescargo + " " + new String(((CenOpeResourceBundle) errorBundle).getString("Status") + ": " + estado);
          sDescargo = sDescargo + " " + new String(((CenOpeResourceBundle) errorBundle).getString("COMENTARIO") + ": " + comentario);
        } 
                  
        relaApuntes.setDesApunte(sDescargo);
        relaApuntes.setIdApunteAux(rqCambioEstado.getIdPermTrabajo());
        CenOpeRelaHelper relaHelper = new CenOpeRelaHelper();
        relaHelper.insertRelaApuntes(header, relaApuntes);
      }
    }
  }
  
  public void desasociaBuzon(long idPT, boolean isGenerico, ExecuteObject object) throws CenBusinessRuleException, SQLException, InvalidRequest, GcgcCorruptedRegisterException {
      desasociaBuzon(idPT, isGenerico, object.getConnection(), object.getBundle());
  }
  
  public static void desasociaBuzon(long idPT, boolean isGenerico, Connection conn, 
                                    ResourceBundle errorBundle) throws CenBusinessRuleException, 
                                                                       SQLException, 
                                                                       InvalidRequest, 
                                                                       GcgcCorruptedRegisterException {

    List vList = null;
    List vList2 = null;
    List vList3 = null;

    CenopePtccBuzonAsig ptccBuzonAsig = null;
    CenopePtccLlaveAsig ptccLlaveAsig = null;
    CenopePtccLlaves ptccLlave = null;
    CenopePtccRelPermisos ptccRelPermisos = null;
    long lIdBuzonOrig = 0;
    liberarBuzonNoGenerico(idPT, conn);
    if (!isGenerico) {
      vList = 
          CenopePtccRelPermisos.search(conn, "ID_PERM_TRABAJO = " + idPT, 
                                       "");
      for (int k = 0; k < vList.size(); k++) {
        ptccRelPermisos = (CenopePtccRelPermisos)vList.get(k);
        vList2 = 
            CenopePtccBuzonAsig.search(conn, " ID_PERM_TRABAJO = " + ptccRelPermisos.getIdPermTrAsoc(), 
                                       "CREATE_DATE DESC");
        if (!vList2.isEmpty()) {
          ptccBuzonAsig = 
              (CenopePtccBuzonAsig)vList2.get(vList2.size() - 1);
          lIdBuzonOrig = ptccBuzonAsig.getIdBuzon();
        }
        vList3 = 
            CenopePtccLlaveAsig.search(conn, (new StringBuilder()).append("ID_PERM_TRABAJO = ").append(idPT).append(" AND ENTREGADA_A = '").append(errorBundle.getString("PtccPtAsociado")).append("'").append(" AND ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON IN ( ").append("SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = ").append(ptccRelPermisos.getIdPermTrAsoc()).append("))").toString(), 
                                       "");
        if (!vList3.isEmpty()) {
          ptccLlaveAsig = (CenopePtccLlaveAsig)vList3.get(0);
          ptccLlave = 
              CenopePtccLlaves.read(conn, ptccLlaveAsig.getIdLlave());
          ptccLlaveAsig.delete(conn);
          if (ptccLlave.getIdBuzon()!= lIdBuzonOrig) {
            liberarBuzon( conn, errorBundle, ptccLlave.getIdBuzon(), lIdBuzonOrig);
          }

        }
      }
    }
  }  //desasociaBuzon

    public static void desasociaDispConsigna(long idPT, long lIdEstado, boolean isGenerico, 
                                             Connection conn, 
                                             CenOpeResourceBundle errorBundle) throws CenBusinessRuleException,
                                                                            SQLException,
                                                                            InvalidRequest,
                                                                            GcgcCorruptedRegisterException {

        List vList = null;
        List vList2 = null;
        List vList3 = null;
        CenopePtccBuzonAsig ptccBuzonAsig = null;
        CenopePtccLlaveAsig ptccLlaveAsig = null;
        CenopePtccLlaves ptccLlave = null;
        CenopePtccRelPermisos ptccRelPermisos = null;
        long lIdBuzonOrig = 0;
        
        liberarBuzonNoGenerico(idPT, conn);

        if (lIdEstado == CenOpeShared.getOpeEstadoPtccCerrado() || 
                (lIdEstado == CenOpeShared.getOpeEstadoPtccDevuelto() && (!isGenerico))) {
            vList = 
                    CenopePtccRelPermisos.search(conn, "ID_PERM_TRABAJO = " + idPT, 
                                                 "");
            for (int k = 0; k < vList.size(); k++) {
                ptccRelPermisos = (CenopePtccRelPermisos)vList.get(k);
                vList2 = 
                        CenopePtccBuzonAsig.search(conn, " ID_PERM_TRABAJO = " + ptccRelPermisos.getIdPermTrAsoc(), 
                                                   "CREATE_DATE DESC");
                if (!vList2.isEmpty()) {
                    ptccBuzonAsig = 
                            (CenopePtccBuzonAsig)vList2.get(vList2.size() - 1);
                    lIdBuzonOrig = ptccBuzonAsig.getIdBuzon();
                }
                vList3 = 
                        CenopePtccLlaveAsig.search(conn, (new StringBuilder()).append("ID_PERM_TRABAJO = ").append(idPT).append(" AND ENTREGADA_A = '").append(errorBundle.getString("PtccPtAsociado")).append("'").append(" AND ID_LLAVE IN (SELECT ID_LLAVE FROM CENOPE_PTCC_LLAVES WHERE ID_BUZON IN ( ").append("SELECT ID_BUZON FROM CENOPE_PTCC_BUZON_ASIG WHERE ID_PERM_TRABAJO = ").append(ptccRelPermisos.getIdPermTrAsoc()).append("))").toString(), 
                                                   "");
                if (!vList3.isEmpty()) {
                    ptccLlaveAsig = (CenopePtccLlaveAsig)vList3.get(0);
                    ptccLlave = 
                            CenopePtccLlaves.read(conn, ptccLlaveAsig.getIdLlave());
                    ptccLlaveAsig.delete(conn);
                    if (ptccLlave.getIdBuzon()!= lIdBuzonOrig) {
                        liberarBuzon( conn, errorBundle, ptccLlave.getIdBuzon(), lIdBuzonOrig);
                        liberarDispConsigna( ptccLlave.getIdBuzon(), lIdBuzonOrig, conn, errorBundle);
                    }

                }
            }
        }
    } //desasociaDispConsigna

  }
