package com.cydenex.ocen.operacion.helper;

/**
 * A person of a discharge: EOL, agent or equipo of the work zone, jefe or equipo de trabajo.
 */
public class CenOpeDeliBeanEquipos {
    private int numero;
    private String nombre;
    private String empresa;
    private String telefono;

    public int getNumero() {
        return numero;
    }

    public void setNumero(int numero) {
        this.numero = numero;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getEmpresa() {
        return empresa;
    }

    public void setEmpresa(String empresa) {
        this.empresa = empresa;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }
}
