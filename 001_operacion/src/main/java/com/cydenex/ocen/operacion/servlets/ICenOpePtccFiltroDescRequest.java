/*
 * Describes a request that carries one nodoDatos node and reads its values back through typed
 * getters. The root __CenOpePtccFiltroDesc__ registers a NodoDatos definition. NodoDatos registers
 * the cod_instalacion, descripcion and incl_desactivados strings plus an ElementoAfectado
 * definition, and ElementoAfectado registers four more strings. Each getter finds its value by
 * adding its position in the declared array to the base index kept when its definitions were
 * appended. Each exists method reports a null value or an InvalidRequest as false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.InvalidRequest;
import isf.servlets.Request;

public interface ICenOpePtccFiltroDescRequest extends Request, isf.servlets.IValidable {

public NodoDatos getNodoDatos() throws InvalidRequest;

    public boolean existsNodoDatos();
  
    
static class __CenOpePtccFiltroDesc__ extends isf.servlets.ExchangeStructure3 {
	    private int nInitialComplexDefinition;
	    /**
	     * Held per instance, so each request keeps its own session, and writeSession replaces it
	     * for that instance only.
	     */
	    isf.servlets.Session SESSION = new isf.servlets.Session() {
	        	protected isf.servlets.Session initialValue() {
	                return new isf.servlets.Session();
               }
          };
	            
        protected __CenOpePtccFiltroDesc__(String strName, boolean bRepeatable, boolean bMandatory) {
	        super(strName, bRepeatable, bMandatory);
	        isf.servlets.ExchangeStructure[] complexDefinitions = {
	        new NodoDatos()
	        };
	        // The returned base index is kept so that getNodoDatos can address the nodoDatos
	        // definition as base + 0, whatever definitions were appended before it.
	        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	    }
	            
	    /**
	     * Uses the name CenOpePtccFiltroDesc, not repeatable and not mandatory. The arranger is
	     * attached only after the protected constructor has appended every definition.
	     */
	    public __CenOpePtccFiltroDesc__() {
	        this("CenOpePtccFiltroDesc", false, false);
	        writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
	    }
	    void writeSession(isf.servlets.Session session) {
	        SESSION = session;
	    }
	    isf.servlets.Session readSession() {
	        return SESSION;
	    }
	    
		public NodoDatos getNodoDatos() throws InvalidRequest {
		    // Reads instance 0 only, because nodoDatos is built as non-repeatable. An
		    // InvalidRequest from the read reaches the caller unchanged.
		    return (NodoDatos)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
	
		public boolean existsNodoDatos() {
		   try {
		   	// A missing node and an unreadable one both give false, so callers cannot tell them
		   	// apart through this method.
		   	return getNodoDatos() != null;
		   } catch (InvalidRequest ex) {
		      	 return false;
		   }
		}
	};
	
static class NodoDatos extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        private int nInitialComplexDefinition;
        protected NodoDatos(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // This local array only feeds appendSimpleDefinitions. The getters below index the
            // structure's own simpleDefinitions field from the base kept here, so the order fixes
            // each offset: cod_instalacion is base + 0, descripcion base + 1 and incl_desactivados
            // base + 2. Inserting an entry in the middle would shift every later getter.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_String("cod_instalacion", "'"),             new isf.servlets.ExchangeVariable_String("descripcion", "'"),             new isf.servlets.ExchangeVariable_String("incl_desactivados", "'")             };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                new ElementoAfectado()
            };
            // ElementoAfectado is the only complex child, so getElementoAfectado uses
            // nInitialComplexDefinition + 0.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public NodoDatos() {
            this("nodoDatos", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        public ElementoAfectado getElementoAfectado() throws InvalidRequest {
            return (ElementoAfectado)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
        }

        public boolean existsElementoAfectado() {
            try {
                return getElementoAfectado() != null;
            } catch (InvalidRequest ex) {
                return false;
            }
        }

	/**
	 * The cast lets a null read pass through unchanged, and existsCodInstalacion reports that null
	 * as absent.
	 */
	public String getCodInstalacion() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
	}
	
	public boolean existsCodInstalacion() {
	 try {
	    return getCodInstalacion() != null;
	 } catch (InvalidRequest ex) {
	       return false;
	 }
	}	public String getDescripcion() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
	}
	
	public boolean existsDescripcion() {
	 try {
	    return getDescripcion() != null;
	 } catch (InvalidRequest ex) {
	       return false;
	 }
	}	public String getInclDesactivados() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
	}
	
	public boolean existsInclDesactivados() {
	 try {
	    return getInclDesactivados() != null;
	 } catch (InvalidRequest ex) {
	       return false;
	 }
	}
        
/**
 * Public, unlike its enclosing types. It is reached through NodoDatos.getElementoAfectado, which
 * reads instance 0 of this non-repeatable child.
 */
static  public class ElementoAfectado extends isf.servlets.ExchangeStructure3 {
        private int nInitialSimpleDefinition;
        protected ElementoAfectado(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The offsets follow this order: cod_equipo 0, ind_hijos 1, ind_padre 2 and central 3,
            // so getCentral reads base + 3.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_String("cod_equipo", "'"),             new isf.servlets.ExchangeVariable_String("ind_hijos", "'"),             new isf.servlets.ExchangeVariable_String("ind_padre", "'"),             new isf.servlets.ExchangeVariable_String("central", "'")             };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public ElementoAfectado() {
            this("elemento_afectado", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
        }

	public String getCodEquipo() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
	}
	
	public boolean existsCodEquipo() {
	 try {
	    return getCodEquipo() != null;
	 } catch (InvalidRequest ex) {
	       return false;
	 }
	}	public String getIndHijos() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
	}
	
	public boolean existsIndHijos() {
	 try {
	    return getIndHijos() != null;
	 } catch (InvalidRequest ex) {
	       return false;
	 }
	}	public String getIndPadre() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
	}
	
	public boolean existsIndPadre() {
	 try {
	    return getIndPadre() != null;
	 } catch (InvalidRequest ex) {
	       return false;
	 }
	}	public String getCentral() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
	}
	
	public boolean existsCentral() {
	 try {
	    return getCentral() != null;
	 } catch (InvalidRequest ex) {
	       return false;
	 }
	}
 };   };
}
