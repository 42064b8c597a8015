package com.cydenex.ocen.sap.vc.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

//////////////////////////////////
/** This interface declares the getter methods for the __CenSapInsertTariffaDocConcession__
(structurally equivalent to CenSapInsertTariffaDocConcession).*/

public interface ICenSapInsertTariffaDocConcessionRequest extends Request, IValidable
{
	/* Accessible fields:
	Complex: Concession

	*/
	/** The implementor of this method must throw an InvalidRequest
	exception if the required field does not satisfy its
	metabusiness constraints; may return null. */
	Concession getConcession() throws InvalidRequest;
	/** Returns true if the contained field is different than null. */
	boolean existsConcession();

	//////////////////////////////////
	static class __CenSapInsertTariffaDocConcession__ extends ExchangeStructure3
	{
		/* Complex: Concession */
		private int nInitialComplexDefinition;

	/**
	 * Base constructor for the top-level request. It registers one complex child, Concession, and
	 * keeps the base index that getConcession adds its offset to.
	 */
	protected __CenSapInsertTariffaDocConcession__(String strName, boolean bRepeatable,
		boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		// The order of this array fixes the offsets the getters use. Concession is entry 0 and is
		// read at nInitialComplexDefinition+0.
		ExchangeStructure[] complexDefinitions={new Concession()};
		nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
	}
		/**
		 * Fixes the element name and passes false for both flags. The protected constructor lets a
		 * subclass choose other values.
		 */
		public __CenSapInsertTariffaDocConcession__()
		{
			// Delegation runs the protected constructor first, so the arranger below gets this
			// only after Concession has been appended.
			this("CenSapInsertTariffaDocConcession", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Complex: Concession */
		public Concession getConcession() throws InvalidRequest
		{
			// Only instance 0 is read. Concession is constructed with bRepeatable false.
			return (Concession) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		/* Complex: Concession */
		public boolean existsConcession()
		{
			try
			{
				return getConcession()!=null;
			}
			catch(InvalidRequest ex)
			{
				// The InvalidRequest is caught here, so false means either that Concession is
				// absent or that reading it failed.
				return false;
			}
		}
	}

	//////////////////////////////////
	static class Concession extends ExchangeStructure3
	{
		/* Complex: IdConcesiones
		Complex: Argumentos
		Complex: Receivers
		 */
		private int nInitialComplexDefinition;

	/**
	 * Registers 20 simple fields, then 3 complex ones. Each append returns its own base index, and
	 * every getter below reads base plus position.
	 */
	protected Concession(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		// This local array has the same name as the inherited simpleDefinitions field, which the
		// getters use. Entries with a trailing true are the ones the getter comments mark
		// nullable: false. Entry k is read at nInitialSimpleDefinition+k, so importeA (entry 4) is
		// read at +4 and body (entry 19) at +19. Inserting an entry shifts every later offset.
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_String("region", "", true), new ExchangeVariable_String("provincia", "", true), new ExchangeVariable_String("tarifa", "", true), new ExchangeVariable_String("cat_tarifa", "", true), new ExchangeVariable_Double("importeA", ""), new ExchangeVariable_Double("importeB", ""), new ExchangeVariable_Double("importeC", ""), new ExchangeVariable_String("user", "", true), new ExchangeVariable_Date("fecha_tran", "", true), new ExchangeVariable_Date("fecha_fin", "", true), new ExchangeVariable_String("id_docum", ""), new ExchangeVariable_Date("fecha_emision", "", true), new ExchangeVariable_String("tipo_doc", "", true), new ExchangeVariable_String("tipo_ent", "", true), new ExchangeVariable_String("ent_coinvolto", "", true), new ExchangeVariable_String("cod_sipad", ""), new ExchangeVariable_String("descripcion", "", true), new ExchangeVariable_String("sender", "", true), new ExchangeVariable_String("subject", ""), new ExchangeVariable_String("body", "")};
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
		// These are the classes nested in Concession. They are read at complex offsets 0, 1 and 2,
		// in this order.
		ExchangeStructure[] complexDefinitions={new IdConcesiones(), new Argumentos(), new Receivers()};
		nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
	}
		/* Simple: region
		Simple: provincia
		Simple: tarifa
		Simple: cat_tarifa
		Simple: importeA
		Simple: importeB
		Simple: importeC
		Simple: user
		Simple: fecha_tran
		Simple: fecha_fin
		Simple: id_docum
		Simple: fecha_emision
		Simple: tipo_doc
		Simple: tipo_ent
		Simple: ent_coinvolto
		Simple: cod_sipad
		Simple: descripcion
		Simple: sender
		Simple: subject
		Simple: body */
		private int nInitialSimpleDefinition;

		public Concession()
		{
			// The arranger is attached only after the delegated constructor has appended all 20
			// simple and 3 complex definitions.
			this("Concession", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Complex: IdConcesiones */
		public IdConcesiones getIdConcesiones() throws InvalidRequest
		{
			// Offsets 0, 1 and 2 in these getters must match the order of the complex array in the
			// constructor.
			return (IdConcesiones) readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
		}
		/* Complex: IdConcesiones */
		public boolean existsIdConcesiones()
		{
			try
			{
				return getIdConcesiones()!=null;
			}
			catch(InvalidRequest ex)
			{
				// As in the other exists methods, false also covers an InvalidRequest from the
				// getter.
				return false;
			}
		}
		/* Complex: Argumentos */
		public Argumentos getArgumentos() throws InvalidRequest
		{
			// Argumentos is entry 1 of the complex array.
			return (Argumentos) readFinalStructureForRead(nInitialComplexDefinition+1).readInstance(0);
		}
		/* Complex: Argumentos */
		public boolean existsArgumentos()
		{
			try
			{
				return getArgumentos()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Complex: Receivers */
		public Receivers getReceivers() throws InvalidRequest
		{
			// Receivers is entry 2 of the complex array.
			return (Receivers) readFinalStructureForRead(nInitialComplexDefinition+2).readInstance(0);
		}
		/* Complex: Receivers */
		public boolean existsReceivers()
		{
			try
			{
				return getReceivers()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: region, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getRegion() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0], false);
		}
		/* Simple: region, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsRegion()
		{
			try
			{
				return getRegion()!=null;
			}
			catch(InvalidRequest ex)
			{
				// The getter's InvalidRequest is swallowed, so false cannot tell an absent region
				// from one that failed its constraints. The same holds for every exists method
				// below.
				return false;
			}
		}
		/* Simple: provincia, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getProvincia() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1], false);
		}
		/* Simple: provincia, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsProvincia()
		{
			try
			{
				return getProvincia()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: tarifa, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getTarifa() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2], false);
		}
		/* Simple: tarifa, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsTarifa()
		{
			try
			{
				return getTarifa()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: cat_tarifa, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getCatTarifa() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3], false);
		}
		/* Simple: cat_tarifa, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsCatTarifa()
		{
			try
			{
				return getCatTarifa()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: importeA, nullable: true */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public Double getImporteA() throws InvalidRequest
		{
			// The amount comes back as a boxed Double and may be null. Check existsImporteA before
			// unboxing it.
			return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4], false);
		}
		/* Simple: importeA, nullable: true */
		/** Returns true if the contained field is different than null. */
		public boolean existsImporteA()
		{
			try
			{
				return getImporteA()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: importeB, nullable: true */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public Double getImporteB() throws InvalidRequest
		{
			return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5], false);
		}
		/* Simple: importeB, nullable: true */
		/** Returns true if the contained field is different than null. */
		public boolean existsImporteB()
		{
			try
			{
				return getImporteB()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: importeC, nullable: true */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public Double getImporteC() throws InvalidRequest
		{
			return (Double) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6], false);
		}
		/* Simple: importeC, nullable: true */
		/** Returns true if the contained field is different than null. */
		public boolean existsImporteC()
		{
			try
			{
				return getImporteC()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: user, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getUser() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7], false);
		}
		/* Simple: user, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsUser()
		{
			try
			{
				return getUser()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: fecha_tran, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public Date getFechaTran() throws InvalidRequest
		{
			// fecha_tran is entry 8 of the simple array, so it is read at base+8.
			return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8], false);
		}
		/* Simple: fecha_tran, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsFechaTran()
		{
			try
			{
				return getFechaTran()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: fecha_fin, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public Date getFechaFin() throws InvalidRequest
		{
			return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+9], false);
		}
		/* Simple: fecha_fin, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsFechaFin()
		{
			try
			{
				return getFechaFin()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: id_docum, nullable: true */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getIdDocum() throws InvalidRequest
		{
			// id_docum is entry 10 and has no trailing true flag, matching nullable: true.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+10], false);
		}
		/* Simple: id_docum, nullable: true */
		/** Returns true if the contained field is different than null. */
		public boolean existsIdDocum()
		{
			try
			{
				return getIdDocum()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: fecha_emision, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public Date getFechaEmision() throws InvalidRequest
		{
			return (Date) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+11], false);
		}
		/* Simple: fecha_emision, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsFechaEmision()
		{
			try
			{
				return getFechaEmision()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: tipo_doc, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getTipoDoc() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+12], false);
		}
		/* Simple: tipo_doc, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsTipoDoc()
		{
			try
			{
				return getTipoDoc()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: tipo_ent, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getTipoEnt() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+13], false);
		}
		/* Simple: tipo_ent, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsTipoEnt()
		{
			try
			{
				return getTipoEnt()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: ent_coinvolto, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getEntCoinvolto() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+14], false);
		}
		/* Simple: ent_coinvolto, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsEntCoinvolto()
		{
			try
			{
				return getEntCoinvolto()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: cod_sipad, nullable: true */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getCodSipad() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+15], false);
		}
		/* Simple: cod_sipad, nullable: true */
		/** Returns true if the contained field is different than null. */
		public boolean existsCodSipad()
		{
			try
			{
				return getCodSipad()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: descripcion, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getDescripcion() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+16], false);
		}
		/* Simple: descripcion, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsDescripcion()
		{
			try
			{
				return getDescripcion()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: sender, nullable: false */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getSender() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+17], false);
		}
		/* Simple: sender, nullable: false */
		/** Returns true if the contained field is different than null. */
		public boolean existsSender()
		{
			try
			{
				return getSender()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: subject, nullable: true */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getSubject() throws InvalidRequest
		{
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+18], false);
		}
		/* Simple: subject, nullable: true */
		/** Returns true if the contained field is different than null. */
		public boolean existsSubject()
		{
			try
			{
				return getSubject()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: body, nullable: true */
		/** The implementor of this method must throw an InvalidRequest
		exception if the required field does not satisfy its
		metabusiness constraints; may return null. */
		public String getBody() throws InvalidRequest
		{
			// body is the last of the 20 entries, read at base+19.
			return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition+19], false);
		}
		/* Simple: body, nullable: true */
		/** Returns true if the contained field is different than null. */
		public boolean existsBody()
		{
			try
			{
				return getBody()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}

	//////////////////////////////////
	public static class IdConcesiones extends ExchangeStructure3
	{
		/* Simple: id_concesion */
		private int nInitialSimpleDefinition;

	/**
	 * Holds one list of id_concesion values, defined as ExchangeVariable_Long and read by count
	 * and index.
	 */
	protected IdConcesiones(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_Long("id_concesion", "", true)};
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}
		public IdConcesiones()
		{
			// The name passed to the superclass is "id_concesiones", which differs from the class
			// name.
			this("id_concesiones", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Simple: id_concesion */
		public int getIdConcesionCount() throws InvalidRequest
		{
			// Counts the values of the single simple definition. existsIdConcesion treats a count
			// of 0 as absent.
			return simpleDefinitions[nInitialSimpleDefinition+0].getValueCount();
		}
		/* Simple: id_concesion */
		public long getIdConcesion(int n) throws InvalidRequest
		{
			// The stored Long is unboxed here, so a null entry throws NullPointerException instead
			// of InvalidRequest.
			return ((Long) simpleDefinitions[nInitialSimpleDefinition+0].getValueObj(n)).longValue();
		}
		/* Simple: id_concesion */
		public boolean existsIdConcesion()
		{
			try
			{
				return getIdConcesionCount()>0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	//////////////////////////////////
	public static class Argumentos extends ExchangeStructure3
	{
		/* Simple: argumento */
		private int nInitialSimpleDefinition;

	protected Argumentos(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_String("argumento", "", true)};
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}
		public Argumentos()
		{
			// Argumentos is the only structure in these files built with bMandatory true.
			this("argumentos", false, true);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Simple: argumento */
		public int getArgumentoCount() throws InvalidRequest
		{
			// Counts the argumento values. A count of 0 makes existsArgumento return false.
			return simpleDefinitions[nInitialSimpleDefinition+0].getValueCount();
		}
		/* Simple: argumento */
		public String getArgumento(int n) throws InvalidRequest
		{
			// n indexes the values counted by getArgumentoCount.
			return (String) simpleDefinitions[nInitialSimpleDefinition+0].getValueObj(n);
		}
		/* Simple: argumento */
		public boolean existsArgumento()
		{
			try
			{
				return getArgumentoCount()>0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	//////////////////////////////////
	public static class Receivers extends ExchangeStructure3
	{
		/* Simple: receiver
		Simple: code
		Simple: id_group */
		private int nInitialSimpleDefinition;

	protected Receivers(String strName, boolean bRepeatable, boolean bMandatory)
	{
		super(strName, bRepeatable, bMandatory);
		// receiver, code and id_group are three separate value lists. Only id_group lacks the
		// trailing true flag.
		ExchangeVariable[] simpleDefinitions={new ExchangeVariable_String("receiver", "", true), new ExchangeVariable_String("code", "", true), new ExchangeVariable_String("id_group", "")};
		nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
	}
		public Receivers()
		{
			this("receivers", false, false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/* Simple: receiver */
		public int getReceiverCount() throws InvalidRequest
		{
			// Each count reads its own list independently. Nothing here ties the n-th receiver to
			// the n-th code, so the counts need not be equal.
			return simpleDefinitions[nInitialSimpleDefinition+0].getValueCount();
		}
		/* Simple: receiver */
		public String getReceiver(int n) throws InvalidRequest
		{
			// n indexes the values counted by getReceiverCount.
			return (String) simpleDefinitions[nInitialSimpleDefinition+0].getValueObj(n);
		}
		/* Simple: receiver */
		public boolean existsReceiver()
		{
			try
			{
				return getReceiverCount()>0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: code */
		public int getCodeCount() throws InvalidRequest
		{
			return simpleDefinitions[nInitialSimpleDefinition+1].getValueCount();
		}
		/* Simple: code */
		public String getCode(int n) throws InvalidRequest
		{
			return (String) simpleDefinitions[nInitialSimpleDefinition+1].getValueObj(n);
		}
		/* Simple: code */
		public boolean existsCode()
		{
			try
			{
				return getCodeCount()>0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
		/* Simple: id_group */
		public int getIdGroupCount() throws InvalidRequest
		{
			// id_group is entry 2 of this array and is counted separately from receiver and code.
			return simpleDefinitions[nInitialSimpleDefinition+2].getValueCount();
		}
		/* Simple: id_group */
		public String getIdGroup(int n) throws InvalidRequest
		{
			return (String) simpleDefinitions[nInitialSimpleDefinition+2].getValueObj(n);
		}
		/* Simple: id_group */
		public boolean existsIdGroup()
		{
			try
			{
				return getIdGroupCount()>0;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
		}
	}

	}
}
