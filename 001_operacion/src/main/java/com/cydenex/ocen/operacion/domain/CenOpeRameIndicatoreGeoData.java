/*
 * Holds one row of ten nullable database values, nine long columns and one string column, and
 * pairs each value with a boolean flag that records SQL NULL separately. A primitive long cannot
 * hold null, and JDBC getLong returns 0 for NULL, so the flag is what tells a stored zero from a
 * missing value. loadResultSet fills every pair from the current row of a ResultSet. Setters store
 * a value and clear its flag, setNull methods zero the value and raise the flag, and copy rebuilds
 * a new instance through those same methods so that every flag carries over.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.ObjectAnalyzer;

import java.sql.ResultSet;
import java.sql.SQLException;

public final class CenOpeRameIndicatoreGeoData {
    @Override
    public String toString() {
        // The text format comes entirely from ObjectAnalyzer; this class only passes itself and
        // two fixed boolean arguments.
        return ObjectAnalyzer.toString(this, false, true);
    }
    
    // GETTERS AND SETTERS ----------------------------------------------------
    
    public long getCodMedEneBruta() {
        // Returns 0 both for a stored zero and for NULL, so callers must check
        // isNullCodMedEneBruta first; for example, after loading a NULL column this returns 0 and
        // the check returns true.
        return codMedEneBruta;
    }
    
    public void setCodMedEneBruta(final long _codMedEneBruta) {
        // Any value, including 0, counts as present once set, so setCodMedEneBruta(0) gives isNull
        // false and getter 0.
        codMedEneBruta = _codMedEneBruta;
        codMedEneBrutaNull = false;
    }

    public void setNullCodMedEneBruta() {
        // The value is zeroed as well as flagged, so a number stored earlier does not linger
        // behind the null flag.
        codMedEneBruta = 0L;
        codMedEneBrutaNull = true;
    }

    public boolean isNullCodMedEneBruta() {
        return codMedEneBrutaNull;
    }
    
    public long getCodMedEneNetaPI() {
        // Same value-and-flag contract as the other long columns: the getter alone cannot tell
        // NULL from zero.
        return codMedEneNetaPI;
    }
    
    public void setCodMedEneNetaPI(final long _codMedEneNetaPI) {
        codMedEneNetaPI = _codMedEneNetaPI;
        codMedEneNetaPINull = false;
    }

    public void setNullCodMedEneNetaPI() {
        codMedEneNetaPI = 0L;
        codMedEneNetaPINull = true;
    }

    public boolean isNullCodMedEneNetaPI() {
        return codMedEneNetaPINull;
    }
    public long getCodMedPuntaProduzione() {
        // Read by loadResultSet from COD_MED_PUNTA_PRODUZIONE and cleared to 0 when marked null.
        return codMedPuntaProduzione;
    }
    
    public void setCodMedPuntaProduzione(final long _codMedPuntaProduzione) {
        codMedPuntaProduzione = _codMedPuntaProduzione;
        codMedPuntaProduzioneNull = false;
    }

    public void setNullCodMedPuntaProduzione() {
        codMedPuntaProduzione = 0L;
        codMedPuntaProduzioneNull = true;
    }

    public boolean isNullCodMedPuntaProduzione() {
        return codMedPuntaProduzioneNull;
    }
    
    public long getCodMedEneServAux() {
        return codMedEneServAux;
    }
    
    public void setCodMedEneServAux(final long _codMedEneServAux) {
        codMedEneServAux = _codMedEneServAux;
        codMedEneServAuxNull = false;
    }

    public void setNullCodMedEneServAux() {
        codMedEneServAux = 0L;
        codMedEneServAuxNull = true;
    }

    public boolean isNullCodMedEneServAux() {
        return codMedEneServAuxNull;
    }
    
    public long getCodMedEneNeta() {
        return codMedEneNeta;
    }
    
    public void setCodMedEneNeta(final long _codMedEneNeta) {
        codMedEneNeta = _codMedEneNeta;
        codMedEneNetaNull = false;
    }

    public void setNullCodMedEneNeta() {
        codMedEneNeta = 0L;
        codMedEneNetaNull = true;
    }

    public boolean isNullCodMedEneNeta() {
        return codMedEneNetaNull;
    }
    
    public long getCodMedOreFuncionamento() {
        return codMedOreFuncionamento;
    }
    
    public void setCodMedOreFuncionamento(final long _codMedOreFuncionamento) {
        codMedOreFuncionamento = _codMedOreFuncionamento;
        codMedOreFuncionamentoNull = false;
    }

    public void setNullCodMedOreFuncionamento() {
        codMedOreFuncionamento = 0L;
        codMedOreFuncionamentoNull = true;
    }

    public boolean isNullCodMedOreFuncionamento() {
        return codMedOreFuncionamentoNull;
    }
    
    public long getCodMedAvviamenti() {
        return codMedAvviamenti;
    }
    
    public void setCodMedAvviamenti(final long _codMedAvviamenti) {
        codMedAvviamenti = _codMedAvviamenti;
        codMedAvviamentiNull = false;
    }

    public void setNullCodMedAvviamenti() {
        codMedAvviamenti = 0L;
        codMedAvviamentiNull = true;
    }

    public boolean isNullCodMedAvviamenti() {
        return codMedAvviamentiNull;
    }
    
    public long getCodMedConsumoVapore() {
        return codMedConsumoVapore;
    }
    
    public void setCodMedConsumoVapore(final long _codMedConsumoVapore) {
        codMedConsumoVapore = _codMedConsumoVapore;
        codMedConsumoVaporeNull = false;
    }

    public void setNullCodMedConsumoVapore() {
        codMedConsumoVapore = 0L;
        codMedConsumoVaporeNull = true;
    }

    public boolean isNullCodMedConsumoVapore() {
        return codMedConsumoVaporeNull;
    }
    
    public String getCentral() {
        // For this column a null value is marked by returning null; the paired flag is still what
        // copy consults.
        return strCentral;
    }
    
    public void setCentral(final String _strCentral) {
        strCentral = _strCentral;
        strCentralNull = false;
    }

    public void setNullCentral() {
        strCentral = null;
        strCentralNull = true;
    }

    public boolean isNullCentral() {
        return strCentralNull;
    }
    
    public long getCodMedEneNetaProd() {
        return codMedEneNetaProd;
    }
    
    public void setCodMedEneNetaProd(final long _codMedEneNetaProd) {
        codMedEneNetaProd = _codMedEneNetaProd;
        codMedEneNetaProdNull = false;
    }

    public void setNullCodMedEneNetaProd() {
        codMedEneNetaProd = 0L;
        codMedEneNetaProdNull = true;
    }

    public boolean isNullCodMedEneNetaProd() {
        return codMedEneNetaProdNull;
    }
    
    // METHODS ----------------------------------------------------------------
    
    
    public void loadResultSet(final ResultSet _rs) throws SQLException {
        // Each wasNull call must come directly after its get call, because wasNull reports only on
        // the most recently read column; moving a line between a get and its wasNull would attach
        // the flag to the wrong field.
        codMedEneBruta = _rs.getLong("COD_MED_ENE_BRUTA");
        // If any label is absent from the query, getLong or getString throws SQLException, and
        // fields assigned before that read keep their new values while later ones keep their old
        // ones.
        codMedEneBrutaNull = _rs.wasNull();
        codMedEneServAux = _rs.getLong("COD_MED_ENE_SERV_AUX");
        codMedEneServAuxNull = _rs.wasNull();
        codMedEneNeta = _rs.getLong("COD_MED_ENE_NETA");
        codMedEneNetaNull = _rs.wasNull();
        codMedOreFuncionamento = _rs.getLong("COD_MED_ORE_FUNCIONAMENTO");
        codMedOreFuncionamentoNull = _rs.wasNull();
        codMedAvviamenti = _rs.getLong("COD_MED_AVVIAMENTI");
        codMedAvviamentiNull = _rs.wasNull();
        codMedConsumoVapore = _rs.getLong("COD_MED_CONSUMO_VAPORE");
        codMedConsumoVaporeNull = _rs.wasNull();
        // Column labels are matched without regard to case in JDBC, so the lowercase label here
        // still has to match the query alias in spelling only.
        strCentral = _rs.getString("central");
        strCentralNull = _rs.wasNull();
        // The field name and the column label are spelled differently, so renaming either side
        // requires checking this mapping by hand.
        codMedEneNetaProd = _rs.getLong("COD_MED_ENER_NETTA_PROD");
        codMedEneNetaProdNull = _rs.wasNull();
        codMedPuntaProduzione = _rs.getLong("COD_MED_PUNTA_PRODUZIONE");
        codMedPuntaProduzioneNull = _rs.wasNull();
        // Filled from COD_MED_ENER_NETTA_PROD_PI; like every other column here, its value and flag
        // are overwritten on each load.
        codMedEneNetaPI = _rs.getLong("COD_MED_ENER_NETTA_PROD_PI");
        codMedEneNetaPINull = _rs.wasNull();
    }
    
    
    /**
     * Going through setNull or the setter for each column reproduces both value and flag, so a
     * field that is null in the source is null in the copy rather than a stored 0.
     */
    public CenOpeRameIndicatoreGeoData copy() {
        final CenOpeRameIndicatoreGeoData newObj = new CenOpeRameIndicatoreGeoData();

        if (codMedEneBrutaNull) {
            newObj.setNullCodMedEneBruta();
        } else {
            newObj.setCodMedEneBruta(getCodMedEneBruta());
        }

        if (codMedEneServAuxNull) {
            newObj.setNullCodMedEneServAux();
        } else {
            newObj.setCodMedEneServAux(getCodMedEneServAux());
        }

        if (codMedEneNetaNull) {
            newObj.setNullCodMedEneNeta();
        } else {
            newObj.setCodMedEneNeta(getCodMedEneNeta());
        }

        if (codMedOreFuncionamentoNull) {
            newObj.setNullCodMedOreFuncionamento();
        } else {
            newObj.setCodMedOreFuncionamento(getCodMedOreFuncionamento());
        }

        if (codMedAvviamentiNull) {
            newObj.setNullCodMedAvviamenti();
        } else {
            newObj.setCodMedAvviamenti(getCodMedAvviamenti());
        }

        if (codMedConsumoVaporeNull) {
            newObj.setNullCodMedConsumoVapore();
        } else {
            newObj.setCodMedConsumoVapore(getCodMedConsumoVapore());
        }

        // The copy points at the same String instance, which is immutable, so the two objects
        // cannot affect each other through it.
        if (strCentralNull) {
            newObj.setNullCentral();
        } else {
            newObj.setCentral(getCentral());
        }

        if (codMedEneNetaProdNull) {
            newObj.setNullCodMedEneNetaProd();
        } else {
            newObj.setCodMedEneNetaProd(getCodMedEneNetaProd());
        }
        
        if (codMedPuntaProduzioneNull) {
            newObj.setNullCodMedPuntaProduzione();
        } else {
            newObj.setCodMedPuntaProduzione(getCodMedPuntaProduzione());
        }
        
        if (codMedEneNetaPINull) {
            newObj.setNullCodMedEneNetaPI();
        } else {
            newObj.setCodMedEneNetaPI(getCodMedEneNetaPI());
        }

        // The returned object shares no mutable state with this one, so later setter calls on
        // either side do not reach the other.
        return newObj;
    }
    
    // VARIABLES --------------------------------------------------------------
    
    private long codMedEneBruta = 0L;
    /**
     * Every flag starts true, so a freshly constructed object reports every column as null until a
     * setter or loadResultSet runs.
     */
    private boolean codMedEneBrutaNull = true;
    
    private long codMedEneServAux = 0L;
    private boolean codMedEneServAuxNull = true;
    
    private long codMedEneNeta = 0L;
    private boolean codMedEneNetaNull = true;

    private long codMedOreFuncionamento = 0L;
    private boolean codMedOreFuncionamentoNull = true;

    private long codMedAvviamenti = 0L;
    private boolean codMedAvviamentiNull = true;

    private long codMedConsumoVapore = 0L;
    private boolean codMedConsumoVaporeNull = true;

    /**
     * Starts as null with its flag raised, matching the state that setNullCentral produces.
     */
    private String strCentral = null;
    private boolean strCentralNull = true;
    
    private long codMedEneNetaProd = 0L;
    private boolean codMedEneNetaProdNull = true;
    
    private long codMedPuntaProduzione = 0L;
    private boolean codMedPuntaProduzioneNull = true;
    
    private long codMedEneNetaPI = 0L;
    /**
     * The last value-and-flag pair; both loadResultSet and copy handle it like the other long
     * columns.
     */
    private boolean codMedEneNetaPINull = true;
    
}
