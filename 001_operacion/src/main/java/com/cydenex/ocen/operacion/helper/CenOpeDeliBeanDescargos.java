/*
 * Carries one discharge: the shared fields from its parent plus its own codes, real, planned and
 * restoration time ranges, requester ids, zones and six lists of people and manoeuvres. It is
 * built either empty, for code that fills it through the setters and add methods, or from a stored
 * discharge row and its child rows, which the second constructor copies field by field. Each
 * person row, whatever its table, is turned into an equipment bean by the private equipo helper,
 * and each manoeuvre row becomes a manoeuvre bean. The lists therefore hold beans, not persistence
 * rows, and are raw, untyped Lists.
 */
package com.cydenex.ocen.operacion.helper;

import com.cydenex.ocen.operacion.persistence.CenopeDeliAgenteZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliDescargos;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoOl;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliEquipoZt;
import com.cydenex.ocen.operacion.persistence.CenopeDeliJefeTrabajo;
import com.cydenex.ocen.operacion.persistence.CenopeDeliManiobras;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A discharge (descargo) checked from a load sheet or read from CENOPE_DELI_DESCARGOS, with its people and manoeuvres.
 */
public class CenOpeDeliBeanDescargos extends CenOpeDeliBeanComun {
    /**
     * Set only through setMode; neither constructor fills it.
     */
    private String mode;
    private String codDeli;
    private String codExterno;
    /**
     * Kept apart from the inherited tipoInstalacion; the row constructor leaves it null.
     */
    private String codTipoInstalacion;
    /**
     * Held as text; the row constructor sets it only when the stored group column is not null, so
     * null here means no group.
     */
    private String idNodoGrupo;
    private Date fecHorIniRealTs;
    private Date fecHorFinRealTs;
    private Date fecHorIniPrevTs;
    private Date fecHorFinPrevTs;
    /**
     * Primitive ids, so a missing requester or petitioner reads as 0.
     */
    private long idSolicitante;
    private long idPeticionario;
    private Date fecHorIniReposTs;
    private Date fecHorFinReposTs;
    private String zonaDescargo;
    private String zonaTrabajo;
    /**
     * Each list starts empty at its declaration, which runs before either constructor body, so the
     * row constructor and the add methods can append at once.
     */
    private List lstEol = new ArrayList();
    private List lstAzt = new ArrayList();
    private List lstEzt = new ArrayList();
    private List lstJefeTbjo = new ArrayList();
    private List lstEquipoTbjo = new ArrayList();
    private List lstManiobras = new ArrayList();

    /**
     * Leaves every field at its default and the six lists empty, for callers that fill the
     * discharge through setters.
     */
    public CenOpeDeliBeanDescargos() {
    }

    /**
     * The discharge as stored: the row of CENOPE_DELI_DESCARGOS and the rows of its people
     * (CENOPE_DELI_EQUIPO_OL, _AGENTE_ZT, _EQUIPO_ZT, _JEFE_TRABAJO, _EQUIPO_TRABAJO) and
     * manoeuvres (CENOPE_DELI_MANIOBRAS), turned into beans. Null columns stay null (0 or
     * false for the numbers and flags).
     */
    public CenOpeDeliBeanDescargos(CenopeDeliDescargos pDescargos, List listEol, List listManiobras,
            List listAzt, List listEzt, List listJefeTbjo, List listEquipoTbjo) {
        // Expects pDescargos and all six lists to be non-null; a null one throws
        // NullPointerException at its first use.
        codDeli = pDescargos.getCodDeli();
        codExterno = pDescargos.getCodExterno();
        tipoDeli = pDescargos.getTipoDeli();
        tipoInstalacion = pDescargos.getTipoInstalacion();
        idNodoInstalacion = pDescargos.getIdNodoInstal();
        // The null check keeps a missing group as null rather than turning a number into text; a
        // group id of 42 becomes the string "42".
        if (!pDescargos.isNullIdNodoGrupo()) {
            idNodoGrupo = String.valueOf(pDescargos.getIdNodoGrupo());
        }
        posicion = pDescargos.getPosicion();
        codEstado = pDescargos.getCodEstado();
        fecHorIniRealTs = pDescargos.getFecHorIniRealTs();
        fecHorFinRealTs = pDescargos.getFecHorFinRealTs();
        fecHorIniPrevTs = pDescargos.getFecHorIniPrevTs();
        fecHorFinPrevTs = pDescargos.getFecHorFinPrevTs();
        fecHorSolicitudTs = pDescargos.getFecHorSolicitudTs();
        idSolicitante = pDescargos.getIdSolicitante();
        idPeticionario = pDescargos.getIdPeticionario();
        codReposicion = pDescargos.getCodReposicion();
        fecHorIniReposTs = pDescargos.getFecHorIniReposTs();
        fecHorFinReposTs = pDescargos.getFecHorFinReposTs();
        codMotivo = pDescargos.getCodMotivo();
        codOrigen = pDescargos.getCodOrigen();
        agente = pDescargos.getAgente();
        generacionCond = pDescargos.getGeneracionCond();
        trabajoRealizar = pDescargos.getTrabajoRealizar();
        observaciones = pDescargos.getObservaciones();
        tieneIndisp = pDescargos.getTieneIndisp();
        numMinRepEmerg = pDescargos.getNumMinRepEmerg();
        consignaPot = pDescargos.getConsignaPot();
        zonaDescargo = pDescargos.getZonaDescargo();
        zonaTrabajo = pDescargos.getZonaTrabajo();
        // Each child list is copied in its own order, one bean per row, and an element of any
        // other type throws ClassCastException at the cast. The five person lists go through
        // equipo, which keeps the number, name, company and phone.
        for (int i = 0; i < listEol.size(); i++) {
            CenopeDeliEquipoOl p = (CenopeDeliEquipoOl) listEol.get(i);
            lstEol.add(equipo(p.getNumero(), p.getNombre(), p.getEmpresa(), p.getTelefono()));
        }
        for (int i = 0; i < listAzt.size(); i++) {
            CenopeDeliAgenteZt p = (CenopeDeliAgenteZt) listAzt.get(i);
            lstAzt.add(equipo(p.getNumero(), p.getNombre(), p.getEmpresa(), p.getTelefono()));
        }
        for (int i = 0; i < listEzt.size(); i++) {
            CenopeDeliEquipoZt p = (CenopeDeliEquipoZt) listEzt.get(i);
            lstEzt.add(equipo(p.getNumero(), p.getNombre(), p.getEmpresa(), p.getTelefono()));
        }
        for (int i = 0; i < listJefeTbjo.size(); i++) {
            CenopeDeliJefeTrabajo p = (CenopeDeliJefeTrabajo) listJefeTbjo.get(i);
            lstJefeTbjo.add(equipo(p.getNumero(), p.getNombre(), p.getEmpresa(), p.getTelefono()));
        }
        for (int i = 0; i < listEquipoTbjo.size(); i++) {
            CenopeDeliEquipoTrabajo p = (CenopeDeliEquipoTrabajo) listEquipoTbjo.get(i);
            lstEquipoTbjo.add(equipo(p.getNumero(), p.getNombre(), p.getEmpresa(), p.getTelefono()));
        }
        // Only the order, the person responsible and the action are copied into each manoeuvre
        // bean.
        for (int i = 0; i < listManiobras.size(); i++) {
            CenopeDeliManiobras p = (CenopeDeliManiobras) listManiobras.get(i);
            CenOpeDeliBeanManiobras bManiobra = new CenOpeDeliBeanManiobras();
            bManiobra.setOrden(p.getOrden());
            bManiobra.setResponsable(p.getResponsable());
            bManiobra.setActuacion(p.getActuacion());
            lstManiobras.add(bManiobra);
        }
    }

    /**
     * Builds one equipment bean from the four values that every person table shares, so the five
     * loops above can reuse it.
     */
    private static CenOpeDeliBeanEquipos equipo(long numero, String nombre, String empresa, String telefono) {
        CenOpeDeliBeanEquipos bEquipo = new CenOpeDeliBeanEquipos();
        // The cast keeps only the low 32 bits, so a number of 5 stays 5, but one above
        // Integer.MAX_VALUE wraps to a different int.
        bEquipo.setNumero((int) numero);
        bEquipo.setNombre(nombre);
        bEquipo.setEmpresa(empresa);
        bEquipo.setTelefono(telefono);
        return bEquipo;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCodDeli() {
        return codDeli;
    }

    public void setCodDeli(String codDeli) {
        this.codDeli = codDeli;
    }

    public String getCodExterno() {
        return codExterno;
    }

    public void setCodExterno(String codExterno) {
        this.codExterno = codExterno;
    }

    public String getCodTipoInstalacion() {
        return codTipoInstalacion;
    }

    public void setCodTipoInstalacion(String codTipoInstalacion) {
        this.codTipoInstalacion = codTipoInstalacion;
    }

    public String getIdNodoGrupo() {
        return idNodoGrupo;
    }

    public void setIdNodoGrupo(String idNodoGrupo) {
        this.idNodoGrupo = idNodoGrupo;
    }

    public Date getFecHorIniRealTs() {
        return fecHorIniRealTs;
    }

    public void setFecHorIniRealTs(Date fecHorIniRealTs) {
        this.fecHorIniRealTs = fecHorIniRealTs;
    }

    public Date getFecHorFinRealTs() {
        return fecHorFinRealTs;
    }

    public void setFecHorFinRealTs(Date fecHorFinRealTs) {
        this.fecHorFinRealTs = fecHorFinRealTs;
    }

    public Date getFecHorIniPrevTs() {
        return fecHorIniPrevTs;
    }

    public void setFecHorIniPrevTs(Date fecHorIniPrevTs) {
        this.fecHorIniPrevTs = fecHorIniPrevTs;
    }

    public Date getFecHorFinPrevTs() {
        return fecHorFinPrevTs;
    }

    public void setFecHorFinPrevTs(Date fecHorFinPrevTs) {
        this.fecHorFinPrevTs = fecHorFinPrevTs;
    }

    public long getIdSolicitante() {
        return idSolicitante;
    }

    public void setIdSolicitante(long idSolicitante) {
        this.idSolicitante = idSolicitante;
    }

    public long getIdPeticionario() {
        return idPeticionario;
    }

    public void setIdPeticionario(long idPeticionario) {
        this.idPeticionario = idPeticionario;
    }

    public Date getFecHorIniReposTs() {
        return fecHorIniReposTs;
    }

    public void setFecHorIniReposTs(Date fecHorIniReposTs) {
        this.fecHorIniReposTs = fecHorIniReposTs;
    }

    public Date getFecHorFinReposTs() {
        return fecHorFinReposTs;
    }

    public void setFecHorFinReposTs(Date fecHorFinReposTs) {
        this.fecHorFinReposTs = fecHorFinReposTs;
    }

    public String getZonaDescargo() {
        return zonaDescargo;
    }

    public void setZonaDescargo(String zonaDescargo) {
        this.zonaDescargo = zonaDescargo;
    }

    public String getZonaTrabajo() {
        return zonaTrabajo;
    }

    public void setZonaTrabajo(String zonaTrabajo) {
        this.zonaTrabajo = zonaTrabajo;
    }

    /**
     * Returns the bean's own list, not a copy, so a caller that adds or removes items changes this
     * discharge.
     */
    public List getLstEol() {
        return lstEol;
    }

    /**
     * Replaces the list reference; after a call with null, addLstEol throws NullPointerException.
     */
    public void setLstEol(List lstEol) {
        this.lstEol = lstEol;
    }

    /**
     * Appends without checking the item's type, so the list can end up holding objects other than
     * equipment beans.
     */
    public void addLstEol(Object item) {
        lstEol.add(item);
    }

    public List getLstAzt() {
        return lstAzt;
    }

    public void setLstAzt(List lstAzt) {
        this.lstAzt = lstAzt;
    }

    public void addLstAzt(Object item) {
        lstAzt.add(item);
    }

    public List getLstEzt() {
        return lstEzt;
    }

    public void setLstEzt(List lstEzt) {
        this.lstEzt = lstEzt;
    }

    public void addLstEzt(Object item) {
        lstEzt.add(item);
    }

    public List getLstJefeTbjo() {
        return lstJefeTbjo;
    }

    public void setLstJefeTbjo(List lstJefeTbjo) {
        this.lstJefeTbjo = lstJefeTbjo;
    }

    public void addLstJefeTbjo(Object item) {
        lstJefeTbjo.add(item);
    }

    public List getLstEquipoTbjo() {
        return lstEquipoTbjo;
    }

    public void setLstEquipoTbjo(List lstEquipoTbjo) {
        this.lstEquipoTbjo = lstEquipoTbjo;
    }

    public void addLstEquipoTbjo(Object item) {
        lstEquipoTbjo.add(item);
    }

    /**
     * Returns the live manoeuvre list, in the order the rows were given to the constructor or
     * added.
     */
    public List getLstManiobras() {
        return lstManiobras;
    }

    public void setLstManiobras(List lstManiobras) {
        this.lstManiobras = lstManiobras;
    }

    /**
     * Appends to whatever list is currently set, including one installed by setLstManiobras.
     */
    public void addLstManiobras(Object item) {
        lstManiobras.add(item);
    }
}
