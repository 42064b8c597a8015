/*
 * Holds a result as a DOM document and routes every add, remove and set call to one
 * __CenOpeHidReport__ object bound to that document. initialize creates that object, hands it a
 * StructureArrangerDOMImpl built with the flags false, true, and sets the document's root element
 * as the arranger's source node. Both constructors and setDocument run initialize only once a
 * document is in place, and validation reads the arranger back from mainObject.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.ResultDOMImpl;
import isf.servlets.StructureArrangerDOMImpl;

import org.w3c.dom.Document;

public class CenOpeHidReportResultDOMImpl extends ResultDOMImpl implements ICenOpeHidReportResult
{
    /**
     * Replaced by initialize on each construction or setDocument call; the arranger it stores is
     * the one validateMandatoryFields casts back.
     */
    private __CenOpeHidReport__ mainObject;

    /**
     * initialize calls getDocument().getDocumentElement(), so the implicit superclass constructor
     * must leave a document set, or this constructor fails with a NullPointerException.
     */
    public CenOpeHidReportResultDOMImpl () throws InvalidResult
    {
        initialize();
    }

    public CenOpeHidReportResultDOMImpl (Document document) throws InvalidResult
    {
        super(document);
        initialize();
    }

    /**
     * The superclass stores the document first because initialize reads it; a fresh mainObject is
     * then built, so later calls act on the new root element rather than the old one.
     */
    public final void setDocument (Document document)
    {
        super.setDocument(document);
        initialize();
    }

    private void initialize ()
    {
        mainObject = new __CenOpeHidReport__();
        StructureArrangerDOMImpl arranger = new StructureArrangerDOMImpl(mainObject, false, true);
        // The arranger is registered with mainObject before its source node is set, and it is the
        // same instance that readArranger later returns.
        mainObject.writeArranger(arranger);
        arranger.setSourceNode(getDocument().getDocumentElement());
    }

     /**
      * The cast holds because initialize always stores a StructureArrangerDOMImpl; errors from the
      * top-level check propagate unchanged.
      */
     public void validateMandatoryFields () throws MissingMandatoryFieldException, InvalidValueFormatException
    {
        ((StructureArrangerDOMImpl) (mainObject.readArranger())).validateTopMostStruct();
    }

    public void addCaracGrupoHid (CaracGrupoHid  carac_grupo_hid) throws InvalidResult
    {
        mainObject.addCaracGrupoHid(carac_grupo_hid);
    }

    /**
     * n is passed as-is to mainObject; its range is not checked here.
     */
    public void removeCaracGrupoHid (int n) throws InvalidResult
    {
        mainObject.removeCaracGrupoHid(n);
    }

    public void addFuncMinTec (FuncMinTec  func_min_tec) throws InvalidResult
    {
        mainObject.addFuncMinTec(func_min_tec);
    }

    public void removeFuncMinTec (int n) throws InvalidResult
    {
        mainObject.removeFuncMinTec(n);
    }

    public void addCaracEmbal (CaracEmbal  carac_embal) throws InvalidResult
    {
        mainObject.addCaracEmbal(carac_embal);
    }

    public void removeCaracEmbal (int n) throws InvalidResult
    {
        mainObject.removeCaracEmbal(n);
    }

    /**
     * Every scalar field, numeric-looking ones such as setNumGrupos included, is passed as a
     * String, so no parsing or formatting happens in this class.
     */
    public void setUrlLogo (String urlLogo) throws InvalidResult
    {
        mainObject.setUrlLogo(urlLogo);
    }

    public void setDiaAplicacion (String dia_aplicacion) throws InvalidResult
    {
        mainObject.setDiaAplicacion(dia_aplicacion);
    }

    public void setDescripcion (String descripcion) throws InvalidResult
    {
        mainObject.setDescripcion(descripcion);
    }

    public void setNomFuncional (String nom_funcional) throws InvalidResult
    {
        mainObject.setNomFuncional(nom_funcional);
    }

    public void setNumGrupos (String num_grupos) throws InvalidResult
    {
        mainObject.setNumGrupos(num_grupos);
    }

    public void setHoraAplicacion (String hora_aplicacion) throws InvalidResult
    {
        mainObject.setHoraAplicacion(hora_aplicacion);
    }

    public void setNumPotNomBruta (String num_pot_nom_bruta) throws InvalidResult
    {
        mainObject.setNumPotNomBruta(num_pot_nom_bruta);
    }

    public void setNumPotNomNeta (String num_pot_nom_neta) throws InvalidResult
    {
        mainObject.setNumPotNomNeta(num_pot_nom_neta);
    }

    public void setNumTenNomSal (String num_ten_nom_sal) throws InvalidResult
    {
        mainObject.setNumTenNomSal(num_ten_nom_sal);
    }

    public void setDesRegula (String des_regula) throws InvalidResult
    {
        mainObject.setDesRegula(des_regula);
    }

    public void setDesRestriccion (String des_restriccion) throws InvalidResult
    {
        mainObject.setDesRestriccion(des_restriccion);
    }

    public void setDesRampHorSubir (String des_ramp_hor_subir) throws InvalidResult
    {
        mainObject.setDesRampHorSubir(des_ramp_hor_subir);
    }

    public void setDesRampHorBajar (String des_ramp_hor_bajar) throws InvalidResult
    {
        mainObject.setDesRampHorBajar(des_ramp_hor_bajar);
    }

    public void setDesObservaciones (String des_observaciones) throws InvalidResult
    {
        mainObject.setDesObservaciones(des_observaciones);
    }

    public void setFecEdicion (String fec_edicion) throws InvalidResult
    {
        mainObject.setFecEdicion(fec_edicion);
    }

    public void setNumRevision (String num_revision) throws InvalidResult
    {
        mainObject.setNumRevision(num_revision);
    }

}
