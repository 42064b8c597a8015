package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeDeinIninCodUsuHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeInInHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.persistence.CenopeIninIncidencias;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelEstInc;
import com.cydenex.ocen.operacion.persistence.CenopeIninRelRela;
import com.cydenex.ocen.operacion.persistence.CenopeRelaApuntes;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidResult;
import isf.util.GcqsQuerySystemException;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Shift-book entries and the incident book.
 */
public class CenOpeRela
{
  /** Estado inicial de una incidencia (el unico en el que se puede borrar) */
  private static final long _ID_ININ_ESTADO_INICIAL = 1;

  public String toString()
  {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Inserta el apunte en el libro de incidencias: una incidencia abierta del nodo del apunte, con su
   * descripcion, su usuario como responsable y el periodo indicado, unida al apunte por
   * CENOPE_ININ_REL_RELA. Un apunte ya unido a una incidencia no abre otra.
   *
   * @param header cabecera con la conexion y el usuario
   * @param apunte apunte confirmado; queda marcado con IND_INCIDENCIA (su bloqueo optimista avanza)
   * @param start inicio de la incidencia
   * @param end fin de la incidencia (null si sigue abierta)
   * @param errorBundle mensajes de error
   * @return id de la incidencia del apunte
   */
  public static long insertInin(CenOpeRqHeaderData header, CenopeRelaApuntes apunte, Date start, Date end,
                                ResourceBundle errorBundle)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, GcgcCorruptedRegisterException, InvalidResult
  {
    Vector vRelRela = CenopeIninRelRela.search(header.getConn(), "ID_RELA_APUNTES = " + apunte.getIdRelaApuntes(), "");
    if (!vRelRela.isEmpty()) {
      return ((CenopeIninRelRela) vRelRela.get(0)).getIdIncidencia();
    }

    Timestamp fecHorActual = CenOpeComunHelper.getSystemDateTs(header);
    String strUsuarioAct = String.valueOf(header.getUser().getId());

    CenopeIninIncidencias pInIn = new CenopeIninIncidencias();
    pInIn.newId(header.getConn());
    pInIn.setCodNodoAsociado(apunte.getCodInstalacion());
    if (start != null)
      pInIn.setFecHorIniTs(new Timestamp(start.getTime()));
    else
      pInIn.setNullFecHorIniTs();
    if (end != null)
      pInIn.setFecHorFinTs(new Timestamp(end.getTime()));
    else
      pInIn.setNullFecHorFinTs();
    if (apunte.getDesApunte() != null)
      pInIn.setDesPrel(apunte.getDesApunte());
    else
      pInIn.setNullDesPrel();
    if (apunte.getCodUsuario() != null)
      pInIn.setCodUsuarioRespon(apunte.getCodUsuario());
    else
      pInIn.setNullCodUsuarioRespon();
    if (apunte.getCodEquipoAfectado() != null)
      pInIn.setCodActFisico(apunte.getCodEquipoAfectado());
    else
      pInIn.setNullCodActFisico();
    pInIn.setIdIninEstado(_ID_ININ_ESTADO_INICIAL);
    pInIn.setFecHorAltaTs(fecHorActual);
    pInIn.setCodUsuarioAct(strUsuarioAct);
    pInIn.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));

    // Codigo de la incidencia para el usuario, del nodo y del inicio
    CenOpeDeinIninCodUsuHelper codUsuHelper = new CenOpeDeinIninCodUsuHelper(header, pInIn.getCodNodoAsociado(), "ININ",
                                                                           pInIn.getFecHorIniTs());
    pInIn.setCodIninIncidenciasUsu(codUsuHelper.generaCodDetalleUsu(header, pInIn.getCodNodoAsociado(), "ININ", errorBundle));
    pInIn.insert(header.getConn());

    // Estado inicial de la incidencia
    CenopeIninRelEstInc pEstInIn = new CenopeIninRelEstInc();
    pEstInIn.setIdIncidencia(pInIn.getIdIncidencia());
    pEstInIn.setIdIninEstado(pInIn.getIdIninEstado());
    pEstInIn.setFecHorEstadoTs(fecHorActual);
    pEstInIn.setCodUsuario(pInIn.getCodUsuarioRespon());
    pEstInIn.setCodUsuarioAct(strUsuarioAct);
    pEstInIn.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
    pEstInIn.insert(header.getConn());

    CenOpeInInHelper.insertRegisterEventLog(pInIn, header, errorBundle);

    // Union del apunte con la incidencia
    CenopeIninRelRela pRelInInRela = new CenopeIninRelRela();
    pRelInInRela.setCodUsuarioAct(strUsuarioAct);
    pRelInInRela.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
    pRelInInRela.setIdIncidencia(pInIn.getIdIncidencia());
    pRelInInRela.setIdRelaApuntes(apunte.getIdRelaApuntes());
    pRelInInRela.setOptimistLock(1L);
    pRelInInRela.insert(header.getConn());

    apunte.setIndIncidencia(true);
    apunte.setCodUsuarioAct(strUsuarioAct);
    apunte.setFecHorActExtended(new java.sql.Date(fecHorActual.getTime()));
    apunte.update(header.getConn());

    return pInIn.getIdIncidencia();
  }
}
