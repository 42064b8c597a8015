package com.cydenex.ocen.shp.helper;

/**
 * A tax (IEH) of a CC concept: its type, value and the client, contract, date, tanker and plant it belongs to.
 */
public class CenShpInterfaceIEHBean {
    private String codTipoImpuesto;
    private String descripcion;
    private String fecha;
    private double valor;
    private String cliente;
    private String contrato;
    private String cisterna;
    private String planta;

    public String getCodTipoImpuesto() {
        return codTipoImpuesto;
    }

    public void setCodTipoImpuesto(String codTipoImpuesto) {
        this.codTipoImpuesto = codTipoImpuesto;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getFecha() {
        return fecha;
    }

    public void setFecha(String fecha) {
        this.fecha = fecha;
    }

    public double getValor() {
        return valor;
    }

    public void setValor(double valor) {
        this.valor = valor;
    }

    public String getCliente() {
        return cliente;
    }

    public void setCliente(String cliente) {
        this.cliente = cliente;
    }

    public String getContrato() {
        return contrato;
    }

    public void setContrato(String contrato) {
        this.contrato = contrato;
    }

    public String getCisterna() {
        return cisterna;
    }

    public void setCisterna(String cisterna) {
        this.cisterna = cisterna;
    }

    public String getPlanta() {
        return planta;
    }

    public void setPlanta(String planta) {
        this.planta = planta;
    }

    /**
     * The tax line of the interface file, in the form of the concept line: description, client
     * and contract padded to 60 characters, the date and the value (see
     * CenShpInterfaceHelper.buildTag).
     */
    @Override
    public String toString() {
        return CenShpInterfaceHelper.buildTag(descripcion + "_" + cliente + "_" + contrato, fecha, valor);
    }
}
