package com.cydenex.ocen.operacion.persistence;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccInsertRequest;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccModRequest;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.util.GcqsQuerySystemException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Vector;

/**
 * Writes the interlocutor row of a work permit (CENOPE_PTCC_INTERLOCUTORES) and its history copy.
 * The live row is found by permit id, and each history row is tied to one history record of the
 * permit.
 */
public class CenOpePtccHelper {
  
  /**
   * Creates the permit's interlocutor row, then a history copy under lIdHcoPT. Solicitante is
   * always copied. Every other field is set only when the request carries it, so absent fields
   * keep the new record's defaults.
   */
  public void insertInterlocutores( ICenOpePtccInsertRequest.PtccInsertReg.Interlocutores rqInterlocutores,
                                    long lIdHcoPT,
                                    long lIdPermTrabajo,
                                    CenOpeRqHeaderData header)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException, InvalidRequest {
    // One timestamp is used for both create and update, so the two match on the new row.
    Timestamp ldtFecha = new Timestamp (CenOpeComunHelper.getSystemDate(header).getTime());
    
    CenopePtccInterlocutores pInterl = new CenopePtccInterlocutores();
    // The id is drawn on the request's connection, the same connection the insert below uses.
    pInterl.newId(header.getConn());
    pInterl.setCreateDateTs(ldtFecha);
    pInterl.setUpdateDateTs(ldtFecha);
    // New rows start at optimistic lock version 1. insertHcoInterl does the same for the history
    // row.
    pInterl.setOptimistLock(1);
    pInterl.setUpdateProgram(this.getClass().getName());
    pInterl.setUpdateUser(Long.toString(header.getUser().getId()));
    
    // SOLICITANTE
    pInterl.setSolicitante(rqInterlocutores.getSolicitante());
    if (rqInterlocutores.existsMovilSolic()) {
      pInterl.setMovilSolicitante(rqInterlocutores.getMovilSolic());
    }
    // AGENTE DESC
    if (rqInterlocutores.existsAgenteDesc()) {
      pInterl.setAgenteDesc(rqInterlocutores.getAgenteDesc());
    }
    if (rqInterlocutores.existsMovilAgenteDesc()) {
      pInterl.setMovilAgentDesc(rqInterlocutores.getMovilAgenteDesc());
    }
    if (rqInterlocutores.existsExtAgenteDesc()) {
      pInterl.setExtAgentDesc(rqInterlocutores.getExtAgenteDesc());
    }
    // AGENTE SUPLENTE
    if (rqInterlocutores.existsAgenteSuplente()) {
      pInterl.setAgenteSuplente(rqInterlocutores.getAgenteSuplente());
    }
    if (rqInterlocutores.existsMovilAgentSupl()) {
      pInterl.setMovilAgentSupl(rqInterlocutores.getMovilAgentSupl());
    }
    if (rqInterlocutores.existsExtAgentSupl()) {
      pInterl.setExtAgentSupl(rqInterlocutores.getExtAgentSupl());
    }
    // JEFE INSTALACION
    if (rqInterlocutores.existsJefeInstal()) {
      pInterl.setJefeInstal(rqInterlocutores.getJefeInstal());
    }
    if (rqInterlocutores.existsMovilJefeInstal()) {
      pInterl.setMovilJefeInstal(rqInterlocutores.getMovilJefeInstal());
    }
    // JEFE VP
    if (rqInterlocutores.existsJefeVP()) {
      pInterl.setJefeVP(rqInterlocutores.getJefeVP());
    }
    if (rqInterlocutores.existsMovilJefeVP()) {
      pInterl.setMovilJefeVP(rqInterlocutores.getMovilJefeVP());
    }
    if (rqInterlocutores.existsExtJefeVP()) {
      pInterl.setExtJefeVP(rqInterlocutores.getExtJefeVP());
    }
    // JEFES TRABAJO
    if (rqInterlocutores.existsJefeTrab1()) {
      pInterl.setJefeTrab1(rqInterlocutores.getJefeTrab1());
    }
    if (rqInterlocutores.existsEmpresaJefe1()){
      pInterl.setEmpresaJefeT1(rqInterlocutores.getEmpresaJefe1());
    }
    if (rqInterlocutores.existsTlfJefe1()) {
      pInterl.setTlfJefeTrab1(rqInterlocutores.getTlfJefe1());
    }
    if (rqInterlocutores.existsMovilJefe1()) {
      pInterl.setMovilJefeTrab1(rqInterlocutores.getMovilJefe1());
    }
    if (rqInterlocutores.existsJefeTrab2()) {
      pInterl.setJefeTrab2(rqInterlocutores.getJefeTrab2());
    }
    if (rqInterlocutores.existsEmpresaJefe2()){
      pInterl.setEmpresaJefeT2(rqInterlocutores.getEmpresaJefe2());
    }
    if (rqInterlocutores.existsTlfJefe2()) {
      pInterl.setTlfJefeTrab2(rqInterlocutores.getTlfJefe2());
    }
    if (rqInterlocutores.existsMovilJefe2()) {
      pInterl.setMovilJefeTrab2(rqInterlocutores.getMovilJefe2());
    }
    if (rqInterlocutores.existsJefeTrab3()) {
      pInterl.setJefeTrab3(rqInterlocutores.getJefeTrab3());
    }
    if (rqInterlocutores.existsEmpresaJefe3()){
      pInterl.setEmpresaJefeT3(rqInterlocutores.getEmpresaJefe3());
    }
    if (rqInterlocutores.existsTlfJefe3()) {
      pInterl.setTlfJefeTrab3(rqInterlocutores.getTlfJefe3());
    }
    if (rqInterlocutores.existsMovilJefe3()) {
      pInterl.setMovilJefeTrab3(rqInterlocutores.getMovilJefe3());
    }
    // REC PREV
    if (rqInterlocutores.existsRecPrev()) {
      // A request value of 1 means true and any other value means false. When the value is absent,
      // RecPrev is left unset here, while insertModifyInterlocutores forces false.
      if (rqInterlocutores.getRecPrev() == 1) {
        pInterl.setRecPrev(true);
      } else {
        pInterl.setRecPrev(false);
      }
    }
    if (rqInterlocutores.existsRecPrev1()) {
      pInterl.setRecPrev1(rqInterlocutores.getRecPrev1());
    }
    if (rqInterlocutores.existsRecPrev2()) {
      pInterl.setRecPrev2(rqInterlocutores.getRecPrev2());
    }
    if (rqInterlocutores.existsMovilRp1()) {
      pInterl.setMovilRp1(rqInterlocutores.getMovilRp1());
    }
    if (rqInterlocutores.existsMovilRp2()) {
      pInterl.setMovilRp2(rqInterlocutores.getMovilRp2());
    }
    if (rqInterlocutores.existsExtRp1()) {
      pInterl.setExtRp1(rqInterlocutores.getExtRp1());
    }
    if (rqInterlocutores.existsExtRp2()) {
      pInterl.setExtRp2(rqInterlocutores.getExtRp2());
    }
    // SUPLENTE REC
    if (rqInterlocutores.existsSuplRec()) {
      pInterl.setSuplRec(rqInterlocutores.getSuplRec());
    }
    if (rqInterlocutores.existsMovilSuplRec()) {
      pInterl.setMovilSuplRec(rqInterlocutores.getMovilSuplRec());
    }
    if (rqInterlocutores.existsExtSuplRec()) {
      pInterl.setExtSuplRec(rqInterlocutores.getExtSuplRec());
    }
    pInterl.setIdPermTrabajo(lIdPermTrabajo);
    // If this insert throws, the method exits before any history row is written. The history copy
    // is built from the values just placed on pInterl, so every field must be set above this line.
    pInterl.insert(header.getConn());
    
    // Inserccion en HCO_INTERLOCUTORES
    this.insertHcoInterl(lIdHcoPT, pInterl, header);
    
  }
  
  /**
   * Inserts or updates the permit's interlocutor row. Unlike insertInterlocutores, every field
   * missing from the request is written as null. The request therefore replaces the stored contact
   * set as a whole instead of merging into it. No history row is written here.
   */
  public void insertModifyInterlocutores( ICenOpePtccModRequest.PtccModReg.Interlocutores rqInterlocutores,
                                          CenOpeRqHeaderData header,
                                          long lIdPermTrabajo)
    throws SQLException, InvalidRequest, GcgcCorruptedRegisterException {
    boolean boInsert = true;
    String where = "ID_PERM_TRABAJO =" + lIdPermTrabajo;
    Vector vInterlocutores = null;
    CenopePtccInterlocutores ptccInterlocutores = null;
    // The filter is built from a long, so it holds only a number. If several rows match, only the
    // first one is updated and the others are left as they were.
    vInterlocutores = CenopePtccInterlocutores.search(header.getConn(), where, "");
    // There is no row yet for this permit, so a new one with a fresh id is inserted below instead
    // of updated.
    if (vInterlocutores.isEmpty()) {
      boInsert = true;
      ptccInterlocutores = new CenopePtccInterlocutores();
      ptccInterlocutores.newId(header.getConn());
    } else {
      ptccInterlocutores = (CenopePtccInterlocutores) vInterlocutores.get(0);
      boInsert = false;
    }
    ptccInterlocutores.setIdPermTrabajo(lIdPermTrabajo);
    if (rqInterlocutores.existsSolicitante()) {
      ptccInterlocutores.setSolicitante(rqInterlocutores.getSolicitante());
    } else {
        ptccInterlocutores.setNullSolicitante();
    }
    if (rqInterlocutores.existsMovilSolic()) {
      ptccInterlocutores.setMovilSolicitante(rqInterlocutores.getMovilSolic());
    } else {
      ptccInterlocutores.setNullMovilSolicitante();
    }
    if (rqInterlocutores.existsAgenteDesc()) {
      ptccInterlocutores.setAgenteDesc(rqInterlocutores.getAgenteDesc());
    } else {
      ptccInterlocutores.setNullAgenteDesc();
    }
    if (rqInterlocutores.existsMovilAgenteDesc()) {
      ptccInterlocutores.setMovilAgentDesc(rqInterlocutores.getMovilAgenteDesc());
    } else {
      ptccInterlocutores.setNullMovilAgentDesc();
    }
    if (rqInterlocutores.existsExtAgenteDesc()) {
      ptccInterlocutores.setExtAgentDesc(rqInterlocutores.getExtAgenteDesc());
    } else {
      ptccInterlocutores.setNullExtAgentDesc();
    }
    if (rqInterlocutores.existsAgenteSuplente()) {
      ptccInterlocutores.setAgenteSuplente(rqInterlocutores.getAgenteSuplente());
    } else {
      ptccInterlocutores.setNullAgenteSuplente();
    }
    if (rqInterlocutores.existsMovilAgentSupl()) {
      ptccInterlocutores.setMovilAgentSupl(rqInterlocutores.getMovilAgentSupl());
    } else {
      ptccInterlocutores.setNullMovilAgentSupl();
    }
    if (rqInterlocutores.existsExtAgentSupl()) {
      ptccInterlocutores.setExtAgentSupl(rqInterlocutores.getExtAgentSupl());
    } else {
      ptccInterlocutores.setNullExtAgentSupl();
    }
    if (rqInterlocutores.existsJefeInstal()) {
      ptccInterlocutores.setJefeInstal(rqInterlocutores.getJefeInstal());
    } else {
      ptccInterlocutores.setNullJefeInstal();
    }
    if (rqInterlocutores.existsMovilJefeInstal()) {
      ptccInterlocutores.setMovilJefeInstal(rqInterlocutores.getMovilJefeInstal());
    } else {
      ptccInterlocutores.setNullMovilJefeInstal();
    }
    if (rqInterlocutores.existsJefeVP()) {
      ptccInterlocutores.setJefeVP(rqInterlocutores.getJefeVP());
    } else {
      ptccInterlocutores.setNullJefeVP();
    }
    if (rqInterlocutores.existsMovilJefeVP()) {
      ptccInterlocutores.setMovilJefeVP(rqInterlocutores.getMovilJefeVP());
    } else {
      ptccInterlocutores.setNullMovilJefeVP();
    }
    if (rqInterlocutores.existsExtJefeVP()) {
      ptccInterlocutores.setExtJefeVP(rqInterlocutores.getExtJefeVP());
    } else {
      ptccInterlocutores.setNullExtJefeVP();
    }
    if (rqInterlocutores.existsJefeTrab1()) {
      ptccInterlocutores.setJefeTrab1(rqInterlocutores.getJefeTrab1());
    } else {
      ptccInterlocutores.setNullJefeTrab1();
    }
    if (rqInterlocutores.existsEmpresaJefe1()){
      ptccInterlocutores.setEmpresaJefeT1(rqInterlocutores.getEmpresaJefe1());
    } else {
      ptccInterlocutores.setNullEmpresaJefeT1();
    }
    if (rqInterlocutores.existsTlfJefe1()) {
      ptccInterlocutores.setTlfJefeTrab1(rqInterlocutores.getTlfJefe1());
    } else {
      ptccInterlocutores.setNullTlfJefeTrab1();
    }
    if (rqInterlocutores.existsMovilJefe1()) {
      ptccInterlocutores.setMovilJefeTrab1(rqInterlocutores.getMovilJefe1());
    } else {
      ptccInterlocutores.setNullMovilJefeTrab1();
    }
    if (rqInterlocutores.existsJefeTrab2()) {
      ptccInterlocutores.setJefeTrab2(rqInterlocutores.getJefeTrab2());
    } else {
      ptccInterlocutores.setNullJefeTrab2();
    }
    if (rqInterlocutores.existsEmpresaJefe2()){
      ptccInterlocutores.setEmpresaJefeT2(rqInterlocutores.getEmpresaJefe2());
    } else {
      ptccInterlocutores.setNullEmpresaJefeT2();
    }
    if (rqInterlocutores.existsTlfJefe2()) {
      ptccInterlocutores.setTlfJefeTrab2(rqInterlocutores.getTlfJefe2());
    } else {
      ptccInterlocutores.setNullTlfJefeTrab2();
    }
    if (rqInterlocutores.existsMovilJefe2()) {
      ptccInterlocutores.setMovilJefeTrab2(rqInterlocutores.getMovilJefe2());
    } else {
      ptccInterlocutores.setNullMovilJefeTrab2();
    }
    if (rqInterlocutores.existsJefeTrab3()) {
      ptccInterlocutores.setJefeTrab3(rqInterlocutores.getJefeTrab3());
    } else {
      ptccInterlocutores.setNullJefeTrab3();
    }
    if (rqInterlocutores.existsEmpresaJefe3()){
      ptccInterlocutores.setEmpresaJefeT3(rqInterlocutores.getEmpresaJefe3());
    } else {
      ptccInterlocutores.setNullEmpresaJefeT3();
    }
    if (rqInterlocutores.existsTlfJefe3()) {
      ptccInterlocutores.setTlfJefeTrab3(rqInterlocutores.getTlfJefe3());
    } else {
      ptccInterlocutores.setNullTlfJefeTrab3();
    }
    if (rqInterlocutores.existsMovilJefe3()) {
      ptccInterlocutores.setMovilJefeTrab3(rqInterlocutores.getMovilJefe3());
    } else {
      ptccInterlocutores.setNullMovilJefeTrab3();
    }
    // RecPrev is a flag. A request value of 1 gives true and any other value gives false. An
    // absent value also gives false, not null, unlike every other field in this method.
    if (rqInterlocutores.existsRecPrev()) {
      if (rqInterlocutores.getRecPrev() == 1) {
        ptccInterlocutores.setRecPrev(true);
      } else {
        ptccInterlocutores.setRecPrev(false);
      }
    } else {
      ptccInterlocutores.setRecPrev(false);
    }
    if (rqInterlocutores.existsRecPrev1()) {
      ptccInterlocutores.setRecPrev1(rqInterlocutores.getRecPrev1());
    } else {
      ptccInterlocutores.setNullRecPrev1();
    }
    if (rqInterlocutores.existsRecPrev2()) {
      ptccInterlocutores.setRecPrev2(rqInterlocutores.getRecPrev2());
    } else {
      ptccInterlocutores.setNullRecPrev2();
    }
    if (rqInterlocutores.existsMovilRp1()) {
      ptccInterlocutores.setMovilRp1(rqInterlocutores.getMovilRp1());
    } else {
      ptccInterlocutores.setNullMovilRp1();
    }
    if (rqInterlocutores.existsMovilRp2()) {
      ptccInterlocutores.setMovilRp2(rqInterlocutores.getMovilRp2());
    } else {
      ptccInterlocutores.setNullMovilRp2();
    }
    if (rqInterlocutores.existsExtRp1()) {
      ptccInterlocutores.setExtRp1(rqInterlocutores.getExtRp1());
    } else {
      ptccInterlocutores.setNullExtRp1();
    }
    if (rqInterlocutores.existsExtRp2()) {
      ptccInterlocutores.setExtRp2(rqInterlocutores.getExtRp2());
    } else {
      ptccInterlocutores.setNullExtRp2();
    }
    if (rqInterlocutores.existsSuplRec()) {
      ptccInterlocutores.setSuplRec(rqInterlocutores.getSuplRec());
    } else {
      ptccInterlocutores.setNullSuplRec();
    }
    if (rqInterlocutores.existsMovilSuplRec()) {
      ptccInterlocutores.setMovilSuplRec(rqInterlocutores.getMovilSuplRec());
    } else {
      ptccInterlocutores.setNullMovilSuplRec();
    }
    if (rqInterlocutores.existsExtSuplRec()) {
      ptccInterlocutores.setExtSuplRec(rqInterlocutores.getExtSuplRec());
    } else {
      ptccInterlocutores.setNullExtSuplRec();
    }
    ptccInterlocutores.setUpdateDateTs(new Timestamp(new java.util.Date().getTime()));
    ptccInterlocutores.setCreateDateTs(new Timestamp(new java.util.Date().getTime()));
    ptccInterlocutores.setUpdateUser(String.valueOf(header.getUser().getId()));
    ptccInterlocutores.setUpdateProgram(((Object) header).getClass().getName());
    if (boInsert) {
      ptccInterlocutores.insert(header.getConn());
    } else {
      ptccInterlocutores.update(header.getConn());
    }

  }
  
  /**
   * Inserta en CENOPE_PTCC_HCO_INTERLOCUTORES
   * a partir del CENOPE_PTCC_INTERLOCUTORES
   * 
   * @param lIdHcoPT ID del registro histórico de la PTCC a la que se va asociar
   * @param pInterl Registro de CENOPE_PTCC_INTERLOCUTORES
   * @param header Cabecera del request
   */
  public static void insertHcoInterl( long lIdHcoPT,
                                      CenopePtccInterlocutores pInterl,
                                      CenOpeRqHeaderData header)
    throws SQLException, GcqsQuerySystemException, BusinessRuleException {
    // Uses the same system date source as insertInterlocutores, so a live row and its history row
    // made in one call get stamps from the same clock.
    Timestamp ldtFecha = new Timestamp (CenOpeComunHelper.getSystemDate(header).getTime());
    
    CenopePtccHcoInterlocutores pHCOInterl = new CenopePtccHcoInterlocutores();
    pHCOInterl.newId(header.getConn());
    pHCOInterl.setCreateDateTs(ldtFecha);
    pHCOInterl.setUpdateDateTs(ldtFecha);
    pHCOInterl.setOptimistLock(1);
    // UpdateProgram is the fixed text "insertHcoInterl" here, not a class name as on the live row.
    pHCOInterl.setUpdateProgram("insertHcoInterl");
    pHCOInterl.setUpdateUser(Long.toString(header.getUser().getId()));
    
    // Solicitante, the Ext* fields and RecPrev are copied without a null check. Every other field
    // is copied only when it is not null and otherwise keeps the history record's default.
    pHCOInterl.setSolicitante(pInterl.getSolicitante());
    if (pInterl.getMovilSolicitante() != null) {
      pHCOInterl.setMovilSolicitante(pInterl.getMovilSolicitante());
    }
    if (pInterl.getAgenteDesc() != null) {
      pHCOInterl.setAgenteDesc(pInterl.getAgenteDesc());
    }
    if (pInterl.getMovilAgentDesc() != null) {
      pHCOInterl.setMovilAgenteDesc(pInterl.getMovilAgentDesc());
    }
    pHCOInterl.setExtAgenteDesc(pInterl.getExtAgentDesc());
    if (pInterl.getAgenteSuplente() != null) {
      pHCOInterl.setAgenteSuplente(pInterl.getAgenteSuplente());
    }
    if (pInterl.getMovilAgentSupl() != null) {
      pHCOInterl.setMovilAgenteSupl(pInterl.getMovilAgentSupl());
    }
    pHCOInterl.setExtAgenteSupl(pInterl.getExtAgentSupl());
    if (pInterl.getJefeInstal() != null) {
      pHCOInterl.setJefeInstal(pInterl.getJefeInstal());
    }
    if (pInterl.getMovilJefeInstal() != null) {
      pHCOInterl.setMovilJefeInstal(pInterl.getMovilJefeInstal());
    }
    if (pInterl.getJefeVP() != null) {
      pHCOInterl.setJefeVP(pInterl.getJefeVP());
    }
    if (pInterl.getMovilJefeVP() != null) {
      pHCOInterl.setMovilJefeVP(pInterl.getMovilJefeVP());
    }
    pHCOInterl.setExtJefeVP(pInterl.getExtJefeVP());
    if (pInterl.getJefeTrab1() != null) {
      pHCOInterl.setJefeTrab1(pInterl.getJefeTrab1());
    }
    if (pInterl.getEmpresaJefeT1() != null) {
      pHCOInterl.setEmpresaJefeT1(pInterl.getEmpresaJefeT1());
    }
    if (pInterl.getTlfJefeTrab1() != null) {
      pHCOInterl.setTlfJefeTrab1(pInterl.getTlfJefeTrab1());
    }
    if (pInterl.getMovilJefeTrab1() != null) {
      pHCOInterl.setMovilJefeTrab1(pInterl.getMovilJefeTrab1());
    }
    if (pInterl.getJefeTrab2() != null) {
      pHCOInterl.setJefeTrab2(pInterl.getJefeTrab2());
    }
    if (pInterl.getEmpresaJefeT2() != null) {
      pHCOInterl.setEmpresaJefeT2(pInterl.getEmpresaJefeT2());
    }
    if (pInterl.getTlfJefeTrab2() != null) {
      pHCOInterl.setTlfJefeTrab2(pInterl.getTlfJefeTrab2());
    }
    if (pInterl.getMovilJefeTrab2() != null) {
      pHCOInterl.setMovilJefeTrab2(pInterl.getMovilJefeTrab2());
    }
    if (pInterl.getJefeTrab3() != null) {
      pHCOInterl.setJefeTrab3(pInterl.getJefeTrab3());
    }
    if (pInterl.getEmpresaJefeT3() != null) {
      pHCOInterl.setEmpresaJefeT3(pInterl.getEmpresaJefeT3());
    }
    if (pInterl.getTlfJefeTrab3() != null) {
      pHCOInterl.setTlfJefeTrab3(pInterl.getTlfJefeTrab3());
    }
    if (pInterl.getMovilJefeTrab3() != null) {
      pHCOInterl.setMovilJefeTrab3(pInterl.getMovilJefeTrab3());
    }
    pHCOInterl.setRecPrev(pInterl.getRecPrev());
    if (pInterl.getRecPrev1() != null) {
      pHCOInterl.setRecPrev1(pInterl.getRecPrev1());
    }
    if (pInterl.getRecPrev2() != null) {
      pHCOInterl.setRecPrev2(pInterl.getRecPrev2());
    }
    if (pInterl.getMovilRp1() != null) {
      pHCOInterl.setMovilRp1(pInterl.getMovilRp1());
    }
    if (pInterl.getMovilRp2() != null) {
      pHCOInterl.setMovilRp2(pInterl.getMovilRp2());
    }
    pHCOInterl.setExtRp1(pInterl.getExtRp1());
    pHCOInterl.setExtRp2(pInterl.getExtRp2());
    if (pInterl.getSuplRec() != null) {
      pHCOInterl.setSuplRec(pInterl.getSuplRec());
    }
    if (pInterl.getMovilSuplRec() != null) {
      pHCOInterl.setMovilSuplRec(pInterl.getMovilSuplRec());
    }
    pHCOInterl.setExtSuplRec(pInterl.getExtSuplRec());
    // insertInterlocutores never sets AprobadorCc, so it reaches history only when pInterl already
    // carries it.
    if (pInterl.getAprobadorCc() != null) {
      pHCOInterl.setAprobadorCc(pInterl.getAprobadorCc());
    }    
    // This links the history row to the permit's history record, not to the permit id.
    pHCOInterl.setIdHcoPermTrabajo(lIdHcoPT);
    pHCOInterl.insert(header.getConn());
  }
  
}
