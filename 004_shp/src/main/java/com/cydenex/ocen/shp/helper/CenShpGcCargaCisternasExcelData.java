/*
 * Holds one record of text fields, each paired with a boolean flag that records whether the field
 * is still unset. Every flagged field starts null with its flag true. The value setters store the
 * value and clear the flag, while the separate flag setters change only the flag. hasData reports
 * whether any flagged field other than optimistLock has been set, so an empty record can be told
 * apart from a filled one. fila stands apart: it has no flag and plays no part in hasData.
 */
package com.cydenex.ocen.shp.helper;

public class CenShpGcCargaCisternasExcelData
{

    /**
     * Each value field is paired with a ...Null flag. The flag, not the value, is what hasData
     * checks, so a field set to null through its setter still counts as present.
     */
    private String idGcCisternas = null;
    private boolean idGcCisternasNull = true;
    private String idCliente = null;
    private boolean idClienteNull = true;
    /**
     * optimistLock is the only numeric field. Its default of 0 can be told from a stored 0 only
     * through optimistLockNull, and hasData does not count it.
     */
    private long optimistLock = 0;
    private boolean optimistLockNull = true;
    private String fechaEntrada = null;
    private boolean fechaEntradaNull = true;
    private String fechaSalida = null;
    private boolean fechaSalidaNull = true;
    /**
     * The peso, energia, volumen and fecha fields are all held as String, so this class does no
     * parsing or unit checking and returns exactly the text that was set.
     */
    private String pesoEntrada = null;
    private boolean pesoEntradaNull = true;
    private String pesoSalida = null;
    private boolean pesoSalidaNull = true;
    private String energia = null;
    private boolean energiaNull = true;
    private String volumen = null;
    private boolean volumenNull = true;
    private String peso = null;
    private boolean pesoNull = true;
    private String nAlbaran = null;
    private boolean nAlbaranNull = true;
    private String pcs = null;
    private boolean pcsNull = true;
    private String planta = null;
    private boolean plantaNull = true;
    /**
     * The ...Regulariz fields are independent of their base fields; for example, setting
     * pesoRegulariz does not touch peso or pesoNull.
     */
    private String fechaRegulariz = null;
    private boolean fechaRegularizNull = true;
    private String energiaRegulariz = null;
    private boolean energiaRegularizNull = true;
    private String pesoRegulariz = null;
    private boolean pesoRegularizNull = true;
    private String flagValidacion = null;
    private boolean flagValidacionNull = true;
    private String estado = null;
    private boolean estadoNull = true;
    private String contrato = null;
    private boolean contratoNull = true;
    private String nPedido = null;
    private boolean nPedidoNull = true;
    /**
     * fila has no flag, is not reset by initVariables and is not checked by hasData, so a record
     * with only fila set still reports no data.
     */
    private String fila = null;

    public CenShpGcCargaCisternasExcelData()
    {
        // Repeats the values the field initializers have already set, leaving every flagged field
        // unset.
        initVariables();
    }

    /**
     * Restores the unset state of every flagged field; fila keeps whatever it held.
     */
    private void initVariables()
    {
        idGcCisternas = null;
        idGcCisternasNull = true;
        idCliente = null;
        idClienteNull = true;
        // optimistLock goes back to 0 with its flag true, matching the state a new object starts
        // in.
        optimistLock = 0;
        optimistLockNull = true;
        fechaEntrada = null;
        fechaEntradaNull = true;
        fechaSalida = null;
        fechaSalidaNull = true;
        pesoEntrada = null;
        pesoEntradaNull = true;
        pesoSalida = null;
        pesoSalidaNull = true;
        energia = null;
        energiaNull = true;
        volumen = null;
        volumenNull = true;
        peso = null;
        pesoNull = true;
        nAlbaran = null;
        nAlbaranNull = true;
        pcs = null;
        pcsNull = true;
        planta = null;
        plantaNull = true;
        fechaRegulariz = null;
        fechaRegularizNull = true;
        energiaRegulariz = null;
        energiaRegularizNull = true;
        pesoRegulariz = null;
        pesoRegularizNull = true;
        flagValidacion = null;
        flagValidacionNull = true;
        estado = null;
        estadoNull = true;
        contrato = null;
        contratoNull = true;
        nPedido = null;
        nPedidoNull = true;
    }

    public String getIdGcCisternas()
    {
        // Getters return the stored value whatever the flag says, so a field whose flag was set
        // back to true after a value was stored still returns that value.
        return idGcCisternas;
    }

    public void setIdGcCisternas(String idGcCisternas)
    {
        this.idGcCisternas = idGcCisternas;
        // Every value setter clears its flag, even for a null value. For example,
        // setIdGcCisternas(null) leaves the value null but makes isIdGcCisternasNull return false
        // and hasData return true.
        this.idGcCisternasNull = false;
    }

    public boolean isIdGcCisternasNull()
    {
        return idGcCisternasNull;
    }

    /**
     * Flag setters change only the flag. Marking a field null does not erase its value, and
     * clearing the flag on an unset field makes it count as present with a null value.
     */
    public void setIdGcCisternasNull(boolean idGcCisternasNull)
    {
        this.idGcCisternasNull = idGcCisternasNull;
    }

    public String getIdCliente()
    {
        return idCliente;
    }

    public void setIdCliente(String idCliente)
    {
        this.idCliente = idCliente;
        this.idClienteNull = false;
    }

    public boolean isIdClienteNull()
    {
        return idClienteNull;
    }

    public void setIdClienteNull(boolean idClienteNull)
    {
        this.idClienteNull = idClienteNull;
    }

    public long getOptimistLock()
    {
        return optimistLock;
    }

    public void setOptimistLock(long optimistLock)
    {
        this.optimistLock = optimistLock;
        // Clears the lock's flag, but hasData ignores this field, so a record with only the lock
        // set is still reported as empty.
        this.optimistLockNull = false;
    }

    public boolean isOptimistLockNull()
    {
        return optimistLockNull;
    }

    public void setOptimistLockNull(boolean optimistLockNull)
    {
        this.optimistLockNull = optimistLockNull;
    }

    public String getFechaEntrada()
    {
        return fechaEntrada;
    }

    public void setFechaEntrada(String fechaEntrada)
    {
        this.fechaEntrada = fechaEntrada;
        this.fechaEntradaNull = false;
    }

    public boolean isFechaEntradaNull()
    {
        return fechaEntradaNull;
    }

    public void setFechaEntradaNull(boolean fechaEntradaNull)
    {
        this.fechaEntradaNull = fechaEntradaNull;
    }

    public String getFechaSalida()
    {
        return fechaSalida;
    }

    public void setFechaSalida(String fechaSalida)
    {
        this.fechaSalida = fechaSalida;
        this.fechaSalidaNull = false;
    }

    public boolean isFechaSalidaNull()
    {
        return fechaSalidaNull;
    }

    public void setFechaSalidaNull(boolean fechaSalidaNull)
    {
        this.fechaSalidaNull = fechaSalidaNull;
    }

    public String getPesoEntrada()
    {
        return pesoEntrada;
    }

    public void setPesoEntrada(String pesoEntrada)
    {
        this.pesoEntrada = pesoEntrada;
        this.pesoEntradaNull = false;
    }

    public boolean isPesoEntradaNull()
    {
        return pesoEntradaNull;
    }

    public void setPesoEntradaNull(boolean pesoEntradaNull)
    {
        this.pesoEntradaNull = pesoEntradaNull;
    }

    public String getPesoSalida()
    {
        return pesoSalida;
    }

    public void setPesoSalida(String pesoSalida)
    {
        this.pesoSalida = pesoSalida;
        this.pesoSalidaNull = false;
    }

    public boolean isPesoSalidaNull()
    {
        return pesoSalidaNull;
    }

    public void setPesoSalidaNull(boolean pesoSalidaNull)
    {
        this.pesoSalidaNull = pesoSalidaNull;
    }

    public String getEnergia()
    {
        return energia;
    }

    public void setEnergia(String energia)
    {
        this.energia = energia;
        this.energiaNull = false;
    }

    public boolean isEnergiaNull()
    {
        return energiaNull;
    }

    public void setEnergiaNull(boolean energiaNull)
    {
        this.energiaNull = energiaNull;
    }

    public String getVolumen()
    {
        return volumen;
    }

    public void setVolumen(String volumen)
    {
        this.volumen = volumen;
        this.volumenNull = false;
    }

    public boolean isVolumenNull()
    {
        return volumenNull;
    }

    public void setVolumenNull(boolean volumenNull)
    {
        this.volumenNull = volumenNull;
    }

    public String getPeso()
    {
        return peso;
    }

    public void setPeso(String peso)
    {
        this.peso = peso;
        this.pesoNull = false;
    }

    public boolean isPesoNull()
    {
        return pesoNull;
    }

    public void setPesoNull(boolean pesoNull)
    {
        this.pesoNull = pesoNull;
    }

    /**
     * These accessors keep the lower-case n after get, set and is, as in getnAlbaran and
     * isnAlbaranNull, so callers must use these exact names.
     */
    public String getnAlbaran()
    {
        return nAlbaran;
    }

    public void setnAlbaran(String nAlbaran)
    {
        this.nAlbaran = nAlbaran;
        this.nAlbaranNull = false;
    }

    public boolean isnAlbaranNull()
    {
        return nAlbaranNull;
    }

    public void setnAlbaranNull(boolean nAlbaranNull)
    {
        this.nAlbaranNull = nAlbaranNull;
    }

    public String getPcs()
    {
        return pcs;
    }

    public void setPcs(String pcs)
    {
        this.pcs = pcs;
        // Like every other flagged setter, this one marks pcs as present even when the text passed
        // is empty or null.
        this.pcsNull = false;
    }

    public boolean isPcsNull()
    {
        return pcsNull;
    }

    public void setPcsNull(boolean pcsNull)
    {
        this.pcsNull = pcsNull;
    }

    public String getPlanta()
    {
        return planta;
    }

    public void setPlanta(String planta)
    {
        this.planta = planta;
        this.plantaNull = false;
    }

    public boolean isPlantaNull()
    {
        return plantaNull;
    }

    public void setPlantaNull(boolean plantaNull)
    {
        this.plantaNull = plantaNull;
    }

    public String getFechaRegulariz()
    {
        return fechaRegulariz;
    }

    public void setFechaRegulariz(String fechaRegulariz)
    {
        this.fechaRegulariz = fechaRegulariz;
        this.fechaRegularizNull = false;
    }

    public boolean isFechaRegularizNull()
    {
        return fechaRegularizNull;
    }

    public void setFechaRegularizNull(boolean fechaRegularizNull)
    {
        this.fechaRegularizNull = fechaRegularizNull;
    }

    public String getEnergiaRegulariz()
    {
        return energiaRegulariz;
    }

    public void setEnergiaRegulariz(String energiaRegulariz)
    {
        // Setting energiaRegulariz clears only its own flag; energia and energiaNull stay as they
        // were.
        this.energiaRegulariz = energiaRegulariz;
        this.energiaRegularizNull = false;
    }

    public boolean isEnergiaRegularizNull()
    {
        return energiaRegularizNull;
    }

    public void setEnergiaRegularizNull(boolean energiaRegularizNull)
    {
        this.energiaRegularizNull = energiaRegularizNull;
    }

    public String getPesoRegulariz()
    {
        return pesoRegulariz;
    }

    public void setPesoRegulariz(String pesoRegulariz)
    {
        this.pesoRegulariz = pesoRegulariz;
        this.pesoRegularizNull = false;
    }

    public boolean isPesoRegularizNull()
    {
        return pesoRegularizNull;
    }

    public void setPesoRegularizNull(boolean pesoRegularizNull)
    {
        this.pesoRegularizNull = pesoRegularizNull;
    }

    public String getFlagValidacion()
    {
        return flagValidacion;
    }

    public void setFlagValidacion(String flagValidacion)
    {
        this.flagValidacion = flagValidacion;
        this.flagValidacionNull = false;
    }

    public boolean isFlagValidacionNull()
    {
        return flagValidacionNull;
    }

    public void setFlagValidacionNull(boolean flagValidacionNull)
    {
        this.flagValidacionNull = flagValidacionNull;
    }

    public String getEstado()
    {
        return estado;
    }

    public void setEstado(String estado)
    {
        this.estado = estado;
        // Stores estado as plain text; this class does not check it against any set of allowed
        // values.
        this.estadoNull = false;
    }

    public boolean isEstadoNull()
    {
        return estadoNull;
    }

    public void setEstadoNull(boolean estadoNull)
    {
        this.estadoNull = estadoNull;
    }

    public String getContrato()
    {
        return contrato;
    }

    public void setContrato(String contrato)
    {
        this.contrato = contrato;
        this.contratoNull = false;
    }

    public boolean isContratoNull()
    {
        return contratoNull;
    }

    public void setContratoNull(boolean contratoNull)
    {
        this.contratoNull = contratoNull;
    }

    /**
     * Uses the same lower-case n naming as the nAlbaran accessors.
     */
    public String getnPedido()
    {
        return nPedido;
    }

    public void setnPedido(String nPedido)
    {
        this.nPedido = nPedido;
        this.nPedidoNull = false;
    }

    public boolean isnPedidoNull()
    {
        return nPedidoNull;
    }

    public void setnPedidoNull(boolean nPedidoNull)
    {
        this.nPedidoNull = nPedidoNull;
    }

    public String getFila()
    {
        // Returns fila as it was set, or null if it was never set.
        return fila;
    }

    /**
     * Unlike every other setter, this one has no flag to clear, so it has no effect on hasData.
     */
    public void setFila(String fila)
    {
        this.fila = fila;
    }

    /**
     * Returns true once any of the 19 flagged fields other than optimistLock has been set or had
     * its flag cleared. A new record, or one where only fila or optimistLock was set, returns
     * false.
     */
    public boolean hasData()
    {
        // The checks are joined with ||, so evaluation stops at the first field that is present;
        // their order does not change the result.
        return (!isContratoNull() || !isEnergiaNull() || !isEnergiaRegularizNull() || !isEstadoNull() || !isFechaEntradaNull() || !isFechaRegularizNull() || !isFechaSalidaNull() || !isFlagValidacionNull()
                || !isIdClienteNull() || !isIdGcCisternasNull() || !isnAlbaranNull() || !isnPedidoNull() || !isPcsNull() || !isPesoEntradaNull() || !isPesoNull() || !isPesoRegularizNull() || !isPesoSalidaNull()
                || !isPlantaNull() || !isVolumenNull());
    }



}
