/*
 * Mutable holder for one fuel-mix row: the requested group and planned date, then one fuel and
 * subtype with three percentages, each field with a plain getter and setter and no checks.
 */
package com.cydenex.ocen.bdi.comunef.helper;

import java.sql.Timestamp;

/**
 * Registro de la interfase de mix de combustibles de operacion: el grupo y la fecha planificada
 * que se piden, y por cada combustible y subtipo devuelto sus porcentajes de disponibilidad de la
 * central, limite de emision y utilizacion OPR.
 */
public class CenBdiInterfazCmbMixCmbOpeData {

    /**
     * Boxed Long, unlike the primitive codes below, so null can stand for no group given; callers
     * unboxing it must test for null first.
     */
    private Long idSecGrupo = null;
    /**
     * A Timestamp keeps the time of day as well as the date; null until set.
     */
    private Timestamp tsFecPlan = null;
    /**
     * Fuel and subtype each have a numeric code and texts; desCortSubtipoComb is a second subtype
     * text, stored separately from desSubtipoComb.
     */
    private long codCombustible = 0;
    private String desCombustible = null;
    private long codSubtipoComb = 0;
    private String desSubtipoComb = null;
    private String desCortSubtipoComb = null;
    /**
     * Percentages are doubles stored as given, with no range check, so a value outside 0 to 100 is
     * kept unchanged; all three start at 0.
     */
    private double porcDispCentral = 0;
    private double porcLimEmision = 0;
    private double porcUtilizOPR = 0;

    public Long getIdSecGrupo() {
        return idSecGrupo;
    }

    public void setIdSecGrupo(Long _idSecGrupo) {
        idSecGrupo = _idSecGrupo;
    }

    public Timestamp getTsFecPlan() {
        return tsFecPlan;
    }

    public void setTsFecPlan(Timestamp _tsFecPlan) {
        tsFecPlan = _tsFecPlan;
    }

    public long getCodCombustible() {
        return codCombustible;
    }

    public void setCodCombustible(long _codCombustible) {
        codCombustible = _codCombustible;
    }

    public String getDesCombustible() {
        return desCombustible;
    }

    public void setDesCombustible(String _desCombustible) {
        desCombustible = _desCombustible;
    }

    public long getCodSubtipoComb() {
        return codSubtipoComb;
    }

    public void setCodSubtipoComb(long _codSubtipoComb) {
        codSubtipoComb = _codSubtipoComb;
    }

    public String getDesSubtipoComb() {
        return desSubtipoComb;
    }

    public void setDesSubtipoComb(String _desSubtipoComb) {
        desSubtipoComb = _desSubtipoComb;
    }

    public String getDesCortSubtipoComb() {
        return desCortSubtipoComb;
    }

    public void setDesCortSubtipoComb(String _desCortSubtipoComb) {
        desCortSubtipoComb = _desCortSubtipoComb;
    }

    public double getPorcDispCentral() {
        return porcDispCentral;
    }

    public void setPorcDispCentral(double _porcDispCentral) {
        porcDispCentral = _porcDispCentral;
    }

    public double getPorcLimEmision() {
        return porcLimEmision;
    }

    public void setPorcLimEmision(double _porcLimEmision) {
        porcLimEmision = _porcLimEmision;
    }

    public double getPorcUtilizOPR() {
        return porcUtilizOPR;
    }

    public void setPorcUtilizOPR(double _porcUtilizOPR) {
        porcUtilizOPR = _porcUtilizOPR;
    }
}
