/*
 * Wraps an incoming DOM request. At construction, and again whenever a new document is set, it
 * builds a fresh __CenShpGcParameterManagement__ tree, attaches a StructureArrangerDOMImpl3 to it
 * and fills the tree from the document's root element. The six list getters read straight from
 * that tree, and each exists method turns a null result or an InvalidRequest into false.
 * validateMandatoryFields goes through the same arranger, so it checks whatever the last fill
 * produced.
 */
package com.cydenex.ocen.shp.servlets.gc;

import isf.servlets.RequestDOMImp;
import isf.servlets.StructureArrangerDOMImpl;
import isf.servlets.StructureArrangerDOMImpl3;

import org.w3c.dom.Document;

/**
 * This implementation for class Request_Dom.
 */

public class CenshpGcParameterManagementRequestDOMImpl 
    extends RequestDOMImp 
    implements ICenshpGcParameterManagementRequest
{
    /**
     * Root of the parsed request. Each initialize call replaces it, so references taken from an
     * earlier document do not follow a later setDocument.
     */
    private __CenshpGcParameterManagement__ mainObject;
    
    /**
     * Creates a new CenshpGcParameterManagementRequestDOMImpl from the supplied Document
     */
    public CenshpGcParameterManagementRequestDOMImpl (Document theDocument) {
        super(theDocument);
        // initialize reads getDocument(), so it has to run after the superclass constructor has
        // been given the document.
        initialize();
    }

    public final void setDocument(Document theDocument) {
        super.setDocument(theDocument);
        // Re-parsing here keeps mainObject in step with the new document; without it the getters
        // would keep returning values filled from the old one. Because the method is final,
        // subclasses cannot skip this step.
        initialize();
    }

    private void initialize() {
        // Create Main Instance
        
        
        mainObject = new __CenshpGcParameterManagement__();
        

        
        try {
            
            // Use an Structure arranger connected to the main object
            StructureArrangerDOMImpl oStructureArranger = new StructureArrangerDOMImpl3(mainObject, true, false);
            // The arranger is stored on the main object before filling. validateMandatoryFields
            // later reads it back through readArranger and casts it to StructureArrangerDOMImpl,
            // which works because StructureArrangerDOMImpl3 is assigned to a variable of that type
            // here.
            mainObject.writeArranger(oStructureArranger);
            // populate main object;
            oStructureArranger.fillFromNode(getDocument().getDocumentElement());
        } catch (isf.servlets.InvalidValueFormatException ex) {
            // A malformed value ends construction or setDocument with an unchecked exception that
            // carries only the message text. By this point mainObject already refers to the new
            // instance that was being filled.
            throw new RuntimeException(ex.getMessage());
        }
        


    }
    

    /**
     * Validate the object;
     */
    
    public void validateMandatoryFields () 
        throws
            isf.servlets.MissingMandatoryFieldException,
            isf.servlets.InvalidValueFormatException
    {  

        ((StructureArrangerDOMImpl)mainObject.readArranger()).validateTopMostStruct();

    }
    

    public NewList getNewList () throws isf.servlets.InvalidRequest {
        // Delegates to the filled tree; what comes back for an absent element depends on
        // __CenShpGcParameterManagement__.
        return mainObject.getNewList();
    }
    
 
    /**
     * True only when getNewList returns non-null. A thrown InvalidRequest is caught and reported
     * as false, so a caller cannot tell a missing list from an unreadable one.
     */
    public boolean existsNewList () {
        try {
            return getNewList() != null;
        } catch (isf.servlets.InvalidRequest ex) {
            return false;
        }
    }
    
    
 
    
    public NewListValores getNewListValores () throws isf.servlets.InvalidRequest {
        return mainObject.getNewListValores();
    }
    
 
    /**
     * Same rule as existsNewList: null and InvalidRequest both yield false.
     */
    public boolean existsNewListValores () {
        try {
            return getNewListValores() != null;
        } catch (isf.servlets.InvalidRequest ex) {
            return false;
        }
    }
    
    
 
    
    public UpdateList getUpdateList () throws isf.servlets.InvalidRequest {
        return mainObject.getUpdateList();
    }
    
 
    public boolean existsUpdateList () {
        try {
            return getUpdateList() != null;
        } catch (isf.servlets.InvalidRequest ex) {
            return false;
        }
    }
    
    
 
    
    public UpdateListValores getUpdateListValores () throws isf.servlets.InvalidRequest {
        return mainObject.getUpdateListValores();
    }
    
 
    public boolean existsUpdateListValores () {
        try {
            return getUpdateListValores() != null;
        } catch (isf.servlets.InvalidRequest ex) {
            return false;
        }
    }
    
    
 
    
    public DeleteList getDeleteList () throws isf.servlets.InvalidRequest {
        return mainObject.getDeleteList();
    }
    
 
    public boolean existsDeleteList () {
        try {
            return getDeleteList() != null;
        } catch (isf.servlets.InvalidRequest ex) {
            return false;
        }
    }
    
    
 
    
    public DeleteListValores getDeleteListValores () throws isf.servlets.InvalidRequest {
        return mainObject.getDeleteListValores();
    }
    
 
    /**
     * Same rule again; the six exists methods differ only in which getter they call.
     */
    public boolean existsDeleteListValores () {
        try {
            return getDeleteListValores() != null;
        } catch (isf.servlets.InvalidRequest ex) {
            return false;
        }
    }
    
    
 
       


}
