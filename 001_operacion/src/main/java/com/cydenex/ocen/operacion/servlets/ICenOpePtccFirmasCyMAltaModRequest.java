/*
 * Describes a request that carries an id_cond_medios value, an optional tablet string and a
 * list_firmas node holding repeatable firma entries, and reads them back through typed getters.
 * The root __CenOpePtccFirmasCyMAltaMod__ registers the two simple variables and a ListFirmas
 * definition. ListFirmas registers Firma, and Firma registers seven variables whose getters index
 * them from a base offset. Unlike the FiltroDesc structures, the session sits in a static
 * InheritableThreadLocal shared by every instance on a thread, and child threads start from their
 * parent's value. Firma.getFechaFirma converts its date with the user id read from that session.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.InvalidRequest;
import isf.servlets.Request;

import java.util.Date;

public interface ICenOpePtccFirmasCyMAltaModRequest extends Request, isf.servlets.IValidable {

  public ListFirmas getListFirmas() throws InvalidRequest;

  public boolean existsListFirmas();
  
  public long getIdCondMedios() throws InvalidRequest;

  public boolean existsIdCondMedios();
  
  public java.lang.String getTablet() throws InvalidRequest;

  public boolean existsTablet();  
  
  static class __CenOpePtccFirmasCyMAltaMod__ extends isf.servlets.ExchangeStructure3 {
    private int nInitialSimpleDefinition;
    private int nInitialComplexDefinition;

    /**
     * Static but held per thread. Firma.getFechaFirma reads the user from this field, so the
     * session must be written before any date is read.
     */
    static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>() {
      protected isf.servlets.Session initialValue() {
        return new isf.servlets.Session();
       }
    };

    protected __CenOpePtccFirmasCyMAltaMod__(String strName, boolean bRepeatable, boolean bMandatory) {
        super(strName, bRepeatable, bMandatory);
        
        isf.servlets.ExchangeVariable[] simpleDefinitions = {
             new isf.servlets.ExchangeVariable_Long("id_cond_medios", "identificador de la condición y medio", true),
             new isf.servlets.ExchangeVariable_String("tablet", "Este nodo vendrá relleno cuando nos llamen desde la tablet. Si no viene el nodo se guarda un nulo.")
          };
        // From this base, id_cond_medios is + 0 and tablet is + 1, matching the array above.
        nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        
        isf.servlets.ExchangeStructure[] complexDefinitions = {
           new ListFirmas()
        };
        // ListFirmas is the only complex child, so getListFirmas reads nInitialComplexDefinition +
        // 0, instance 0.
        nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
      }

    public __CenOpePtccFirmasCyMAltaMod__() {
	    this("CenOpePtccFirmasCyMAltaMod", false, false);
	    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
	}
    void writeSession(isf.servlets.Session session) {
        // Sets the value for the current thread, shared by every instance used on it because the
        // field is static. Threads started afterwards inherit it.
        SESSION.set(session);
    }
    isf.servlets.Session readSession() {
        // With no earlier writeSession on this thread or a parent thread, initialValue supplies a
        // fresh Session.
        return SESSION.get();
    }

	public ListFirmas getListFirmas() throws InvalidRequest {
        return (ListFirmas)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }

    public boolean existsListFirmas() {
        try {
            return getListFirmas() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }

	public long getIdCondMedios() throws InvalidRequest {
	    // The cast unboxes to the primitive return type. The same true flag is passed for every
	    // long field in this file.
	    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], true);
    }

    public boolean existsIdCondMedios() {
        try {
            // Presence is judged only by whether the read throws InvalidRequest, because a
            // primitive long has no null to compare. Every long getter in Firma repeats this
            // pattern.
            getIdCondMedios();
            return true;
        } catch (InvalidRequest ex) {
            return false;
        }
    }
    
    public String getTablet() throws InvalidRequest{
        return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
    }

    public boolean existsTablet() {
        try {
            return getTablet() != null;
        } catch (InvalidRequest ex) {
            return false;
        }
    }

};


static  public class ListFirmas extends isf.servlets.ExchangeStructure3 {
    private int nInitialComplexDefinition;

    protected ListFirmas(String strName, boolean bRepeatable, boolean bMandatory) {
	   super(strName, bRepeatable, bMandatory);
	   isf.servlets.ExchangeStructure[] complexDefinitions = {
		 new Firma()
	    };
	   nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
    }

    public ListFirmas() {
	    this("list_firmas", false, false);
	    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
    }

    public int getFirmaCount() throws InvalidRequest {
	    // Gives the number of firma instances. existsFirma turns a count of 0 into false, and
	    // getFirma(n) reads by the same position that readInstance(0) uses for the first entry.
	    return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
	}


    public Firma getFirma(int n) throws InvalidRequest {
	return (Firma)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(n);
    }

	public boolean existsFirma() {
	    try {
		return getFirmaCount() > 0;
	    } catch (InvalidRequest ex) {
		  return false;
	    }
	}

  static  public class Firma extends isf.servlets.ExchangeStructure3 {
	private int nInitialSimpleDefinition;
	protected Firma(String strName, boolean bRepeatable, boolean bMandatory) {
	    super(strName, bRepeatable, bMandatory);
		// The offsets from nInitialSimpleDefinition follow this order: modo 0, id_firmas_config 1,
		// id_firmas_usuario 2, fecha_firma 3, observaciones 4, optimist_lock 5 and id_firmas 6, so
		// getFechaFirma reads base + 3. The descriptions tie id_firmas_config to mode A and
		// optimist_lock and id_firmas to mode M, but the getters read each value without looking
		// at modo.
		isf.servlets.ExchangeVariable[] simpleDefinitions={
			new isf.servlets.ExchangeVariable_String("modo", "A - Alta  M - Modificación", true),
		    new isf.servlets.ExchangeVariable_Long("id_firmas_config", "Necesario para el modo A"),
		    new isf.servlets.ExchangeVariable_Long("id_firmas_usuario", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
		    new isf.servlets.ExchangeVariable_DateTime("fecha_firma", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
		    new isf.servlets.ExchangeVariable_String("observaciones", "Se utiliza para el nodo A o M, pero no es obligatorio. Si no viene el nodo se guarda un nulo."),
		    new isf.servlets.ExchangeVariable_Long("optimist_lock", "Vendrá relleno cuando sea una M"),
		    new isf.servlets.ExchangeVariable_Long("id_firmas", "Este nodo vendrá relleno cuando el modo sea M")
		};
		  nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	        }

	public Firma() {
	    // Built as repeatable, which is why ListFirmas offers a count and indexed access instead
	    // of a single instance.
	    this("firma", true, false);
	    writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
	}

	public java.lang.String getModo() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
	}

	public boolean existsModo() {
	    try {
		return getModo() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}

	/**
	 * A primitive long return means callers should call existsIdFirmasConfig first rather than
	 * test the result for null.
	 */
	public long getIdFirmasConfig() throws InvalidRequest {
	    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], true);
	}

	public boolean existsIdFirmasConfig() {
	    try {
	    getIdFirmasConfig();
		return true;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}
	
	public long getIdFirmasUsuario() throws InvalidRequest {
	    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], true);
	}

	public boolean existsIdFirmasUsuario() {
	    try {
	    getIdFirmasUsuario();
		return true;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}
	
	
	/**
	 * The raw date is converted by CenBdiTimeZoneHelper using the id of the user in the root's
	 * static SESSION, so the result depends on which session was last written on this thread.
	 */
	public Date getFechaFirma() throws InvalidRequest {
		return CenBdiTimeZoneHelper.getInstance().convertToServerDate(
				(Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false),
				__CenOpePtccFirmasCyMAltaMod__.SESSION.get().getUser().getId());
	}

	public boolean existsFechaFirma() {
	    try {
		// Goes through the converted date, so it reads the thread's session as well. Only an
		// InvalidRequest is turned into false.
		return getFechaFirma() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}
	
	
	/**
	 * Passes false like the other string reads, so a missing observaciones comes back as null,
	 * which existsObservaciones reports as absent.
	 */
	public String getObservaciones() throws InvalidRequest {
		return (String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
	}

	public boolean existsObservaciones() {
	    try {
		return getObservaciones() != null;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}
	
	
	public long getOptimistLock() throws InvalidRequest {
		return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], true);
	}

	public boolean existsOptimistLock() {
	    try {
	    getOptimistLock();
		return true;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}
	
	public long getIdFirmas() throws InvalidRequest {
	    return (Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], true);
	}

	public boolean existsIdFirmas() {
	    try {
	    getIdFirmas();
		return true;
	    } catch (InvalidRequest ex) {
		return false;
	    }
	}
	
    };

  };
}
