package alvaVex;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class AlvaVexMidlet extends MIDlet implements CommandListener, ItemCommandListener
{
	private boolean midletPaused = false;
	private Form formAiuto;
	private StringItem stringItem6;
	private StringItem stringItem7;
	private StringItem stringItem4;
	private StringItem stringItem5;
	private StringItem stringItem8;
	private Form formPreparaLista;
	private TextField nomeListaTextField;
	private Form formListaCorrente;
	private Form formHelpListaCorrente;
	private StringItem stringItem10;
	private StringItem stringItem3;
	private StringItem stringItem11;
	private StringItem stringItem;
	private StringItem stringItem1;
	private StringItem stringItem2;
	private Form formHelpScegliCategoria;
	private StringItem stringItem12;
	private StringItem stringItem14;
	private StringItem stringItem13;
	private Form formNuovaCategoria;
	private TextField nomeNuovaCategoriaTextField;
	private Form formHelpNuovaCategoria;
	private Form formInserisciOggetto;
	private TextField nomeOggettoTextField;
	private TextField quantitàTextField;
	private ChoiceGroup unitàChoiceGroup;
	private Form formHelpNuovoOggetto;
	private StringItem stringItem19;
	private StringItem stringItem18;
	private StringItem stringItem20;
	private StringItem stringItem21;
	private Form formHelpScegliOggetto;
	private StringItem stringItem15;
	private StringItem stringItem17;
	private StringItem stringItem16;
	private Form formAttivazione;
	private TextField codice;
	private StringItem stringItem9;
	private TextField codiceLocaleTextField;
	private List listOfLists;
	private List listaScegliCategoria;
	private Form formPensaPositivo;
	private List listaScegliOggetto;
	private Form formDuplicaLista;
	private TextField duplicaListaTextField;
	private Command exitCommand;
	private Command helpCommand;
	private Command infoCommand;
	private Command backCommand;
	private Command confermaCommand;
	private Command cancelCommand;
	private Command helpScegliListaCommand;
	private Command cancelCommand1;
	private Command confermaNomeListaCommand;
	private Command helpPreparaListaCommand;
	private Command apriListaCommand;
	private Command creaListaCommand;
	private Command eliminaListaCommand;
	private Command duplicaListaCommand;
	private Command itemCommand;
	private Command backCommand1;
	private Command cancelCommand2;
	private Command helpCommand1;
	private Command eliminaOggettoCommand;
	private Command aggiungiOggettoCommand;
	private Command creaNuovoOggettoCommand;
	private Command backCommand3;
	private Command backCommand2;
	private Command confermaCategoriaCommand;
	private Command helpCommand2;
	private Command cancelCommand3;
	private Command backCommand4;
	private Command nuovaCategoriaCommand;
	private Command helpCommand3;
	private Command cancelCommand4;
	private Command confermaNuovaCategoriaCommand;
	private Command backCommand5;
	private Command backCommand7;
	private Command backCommand6;
	private Command cancelCommand5;
	private Command helpCommand4;
	private Command confermaNuovoOggettoCommand;
	private Command helpCommand5;
	private Command backCommand8;
	private Command exitCommand1;
	private Command cancelCommand6;
	private Command confermaNuovoOggettoCommand1;
	private Command confermaSceltaOggettoCommand;
	private Command verificaCodiceAttivazioneCommand;
	private Command exitCommand2;
	private Command helpCommand6;
	private Command okCommand;
	private Command cancelCommand7;
	private Command nuovaCategoriaCommand1;
	private Command infoCommand1;
	private Command nuovaListaCommand;
	private Command confermaSceltaOggettoCommand1;
	private Command backCommand9;
	private Command confermaDuplicaListaCommand;
	private Command helpCommand7;
	private Command exitCommand3;
	private Command compraArticoloCommand;
	private Command confermaNuovoArticoloCategoriaCommand;
	private Command aggiungiOggettoInCategoriaCommand;
	private Command duplicaListaCommand1;
	private Command eliminaListaCommand1;
	private Command helpCommand8;
	private Command compraCommand;
	private Command modificaArticoloCommand;
	private Command infoCommand2;
	private Command pensaPositivoCommand;
	private Command backCommand10;
	private Command pensaPositivoCommand1;
	private Image image1;
	private Command modificaOggettoCommand;
	private Settings m_settings;
	private GroceryListManager m_manager;
	private GroceryList m_selectedList=null;
	private GroceryList m_selectedCategory=null;
	private Table tabellaListaCorrente=null;
	private boolean m_bInserisciInCategoria=false;
	private Displayable formCorrente,formPrecedente;

	int screenWidth,screenHeight;
	GroceryItem articoloCorrente;//articolo della lista selezionato
	boolean m_bModificaArticolo;
	
	private RecordStore rs;
	private String codiceLocale;
	private String hashLocale;
	
	private MyCanvas canvasIni;
	
	/**
	 * The AlvaVexMidlet constructor.
	 */
	public AlvaVexMidlet()
	{
		try
		{
			m_settings = Settings.getInstance(this);
			m_manager = GroceryListManager.getInstance(m_settings);
			codiceLocale="";
			m_bModificaArticolo=false;
		}
		catch (Exception e)
		{
			System.out.println("Error occured while initializing MIDlet: "+e.toString());
		}
	}
	
	private void refreshList()
	{
		if(listOfLists!=null)
		{
			listOfLists.deleteAll();
			GroceryList groceryList;
			Vector tutteLeListe = m_manager.getAll();
			
			for (int i = 0; i < tutteLeListe.size(); i++)
			{
				groceryList = (GroceryList)tutteLeListe.elementAt(i);
				String nomeListaCorrente=groceryList.getName();//lista spesa corrente
				if(nomeListaCorrente.indexOf("Category_")==-1)
					listOfLists.append(nomeListaCorrente, null);
			}
		}
		else
		{
			getListOfLists();
			refreshList();
		}
	}
	
	private void copyListToList(List source, List destination){
		destination.deleteAll();
		for(int i=0; i<source.size(); i++)
			destination.append(source.getString(i),null);
	}

	public void refreshSelectedToList()
	{
		try
		{
			if(tabellaListaCorrente!=null)
				tabellaListaCorrente.deleteAll();
			if(m_selectedList!=null)
			{
				tabellaListaCorrente.setTitle(m_selectedList.getName());
				Vector v = m_selectedList.getItems();
				int n=m_selectedList.getItems().size();
				if(v!=null && n>0){
					for (int i=n-1;i>=0;i--)
					{
						GroceryItem item = (GroceryItem)m_selectedList.getItems().elementAt(i);
						TableCell[] riga = new TableCell[4];
						//Barretta per segnare articolo acquistato
						if(item.isCollected())
							riga[0]=new TableCell(TableCell.CellType.BOOLEAN,"X",true);
						else
							riga[0]=new TableCell(TableCell.CellType.BOOLEAN,"O",true);
						//Nome oggetto
						String nomeArticolo=item.getDescription();
						riga[1]=new TableCell(TableCell.CellType.STRING,nomeArticolo,true);
						//quantita'
						double quantità=item.getQuantità();
						if(quantità==-1d)
							riga[2]=new TableCell(TableCell.CellType.NUMBER,"",true);
						else
							riga[2]=new TableCell(TableCell.CellType.NUMBER,Double.toString(quantità),true);
						//unita' di misura
						String unitàDiMisura=item.getUnitàDiMisura();
						if(!unitàDiMisura.equals("Nessuna"))
							riga[3]=new TableCell(TableCell.CellType.ITEM,unitàDiMisura,true);
						else
							riga[3]=new TableCell(TableCell.CellType.ITEM,"",true);

						tabellaListaCorrente.setRowOffset(0);
						tabellaListaCorrente.inserisciRiga(riga);
					}
				}
				else
				{
					tabellaListaCorrente.deleteAll();
					inizializzaTabella();
				}
				switchDisplayable(null, tabellaListaCorrente);
			}
		}
		catch (Exception e)
		{
			System.out.println("refreshSelected error: "+e.toString());
		}
	}

	public void refreshSelectedFromList()
	{
		try
		{
			GroceryItem item = null;
			for (int i=0;i<tabellaListaCorrente.size();i++)
			{
				item = tabellaListaCorrente.getRiga(i);
				if(item!=null && !item.getDescription().equals(""))
					m_selectedList.addItem(item);
			}
		}
		catch (Exception e)
		{
			System.out.println("refreshSelected error: "+e.toString());
		}
	}

	public void showList()
	{
	}

	/**
	 * Called by startApp before the MIDlet is started.
	 */
	private void initialize()
	{
	}

	/**
	 * Shows the splash screen, then checks the activation.
	 */
	public void startMIDlet()
	{
		canvasIni=new MyCanvas(null, this);
		
		switchDisplayable(null, canvasIni);
		
		screenWidth = canvasIni.getWidth();
		screenHeight = canvasIni.getHeight();

		// splash per 2,5 secondi
		try{
			Thread.sleep(2500);
		}
		catch (Exception ex)
		{
		  ex.printStackTrace();
		}
		
		giaAttivata();
	}

	/**
	 * Called when the MIDlet is resumed from the paused state.
	 */
	public void resumeMIDlet()
	{
	}

	/**
	 * Switches a current displayable in a display. The <code>display</code> instance is taken from <code>getDisplay</code> method. This method is used by all actions in the design for switching displayable.
	 * @param alert the Alert which is temporarily set to the display; if <code>null</code>, then <code>nextDisplayable</code> is set immediately
	 * @param nextDisplayable the Displayable to be set
	 */
	public void switchDisplayable(Alert alert, Displayable nextDisplayable)
	{
		// memorizza la schermata precedente
		formPrecedente = Display.getDisplay(this).getCurrent();
		Display display = getDisplay();
		if (alert == null)
			display.setCurrent(nextDisplayable);
		else
			display.setCurrent(alert, nextDisplayable);
		
		formCorrente=nextDisplayable;
	}

	/**
	 * Called by a system to indicated that a command has been invoked on a particular displayable.
	 * @param command the Command that ws invoked
	 * @param displayable the Displayable where the command was invoked
	 */
	public void commandAction(Command command, Displayable displayable)
	{
		if (displayable == formAiuto)
		{
			if (command == backCommand)
			{
				switchDisplayable(null, getListOfLists());
			}
		}
		else if (displayable == formAttivazione)
		{
			if (command == exitCommand2)
			{
				try
				{
					m_manager.save();
					m_settings.save(true);
				}				
				catch (Exception e)
				{
				}				
				exitMIDlet();
			}
			else if (command == verificaCodiceAttivazioneCommand)
			{
				controllaCodice();
			}
		}
		else if (displayable == formDuplicaLista)
		{
			if (command == backCommand9)
			{
				switchDisplayable(null, getListOfLists());
			}
			else if (command == confermaDuplicaListaCommand)
			{
				String nomeLista=duplicaListaTextField.getString();
				
				if(nomeLista.equals(""))
				{
				Alert alert = new Alert("Attenzione!", "Nessuna lista per la spesa disponibile.\r\nCreane una nuova.", null, AlertType.WARNING);
				switchDisplayable(alert, getListOfLists());
				}
				else
				{
					 if(m_manager.exists(nomeLista))
					 {						
						Alert alert = new Alert("Attenzione!", "Esiste già una lista con questo nome. \r\nUsane un altro.", null, AlertType.WARNING);
						switchDisplayable(alert, getFormDuplicaLista());
						return;
					 }
					
					GroceryList gl = new GroceryList(nomeLista,null);
					m_manager.copiaLista(m_selectedList, gl, true);
					m_manager.add(gl);
					refreshList();
					switchDisplayable(null, getListOfLists());
				}
			
			}
		}
		else if (displayable == formHelpListaCorrente)
		{
			if (command == backCommand3)
			{
				switchDisplayable(null, tabellaListaCorrente);
			}
		}
		else if (displayable == formHelpNuovaCategoria)
		{
			if (command == backCommand5)
			{
				switchDisplayable(null, getFormNuovaCategoria());
			}
		}
		else if (displayable == formHelpNuovoOggetto)
		{
			if (command == backCommand7)
			{
				switchDisplayable(null, getFormInserisciOggetto());
			}
		}
		else if (displayable == formHelpScegliCategoria)
		{
			if (command == backCommand4)
			{
				switchDisplayable(null, getListaScegliCategoria());
			}
		}
		else if (displayable == formHelpScegliOggetto)
		{
			if (command == backCommand8)
			{
				switchDisplayable(null, getListaScegliOggetto());
			}
		}
		else if (displayable == formInserisciOggetto)
		{
			if (command == cancelCommand5)
			{
				// se vengo da lista categoria
				if(m_bInserisciInCategoria)
				{
					m_bInserisciInCategoria=false;
					formInserisciOggetto.append(getQuantitàTextField());
					formInserisciOggetto.append(getUnitàChoiceGroup());
				}
				if(m_bModificaArticolo)
					m_bModificaArticolo=false;
				setNomeArticolo("",true);
				quantitàTextField.setString("");
				unitàChoiceGroup.setSelectedIndex(0, true);
				switchDisplayable(null, tabellaListaCorrente);
			}
			else if (command == confermaNuovoOggettoCommand)
			{
					String nome = nomeOggettoTextField.getString();
					String quantità_s=quantitàTextField.getString();
					double quantità=-1;
					if(!quantità_s.equals(""))
					{
						try{quantità=Double.parseDouble(quantità_s);}catch(Exception e){quantità=-1;}
					}
					String unità=unitàChoiceGroup.getString(unitàChoiceGroup.getSelectedIndex());
					
					//cambio le unità di misura nelle abbreviazioni di 2 caratteri
					if(unità.equals("Pezzi"))
						unità="Pz";
					else if(unità.equals("Litri"))
						unità="Lt";
					
					GroceryItem gi=new GroceryItem(nome,false,quantità,unità);

					if(nome.equals(""))
					{
						Alert alert = new Alert("Attenzione!", "Dai un nome all'articolo che vuoi inserire", null, AlertType.WARNING);
						nomeOggettoTextField.setString("");
						switchDisplayable(alert, getFormInserisciOggetto());
						return;
					}
					// dalla tabella l'articolo va inserito o modificato nella lista corrente
					if(!m_bInserisciInCategoria && (m_bModificaArticolo || formPrecedente == tabellaListaCorrente || formPrecedente == formInserisciOggetto))
					{
						if(m_bModificaArticolo)
						{
							gi.setCollected(articoloCorrente.isCollected());
							if(!articoloCorrente.getDescription().equals(gi.getDescription()))
								m_selectedList.removeItem(articoloCorrente);
						    m_bModificaArticolo=false;
						}

						m_selectedList.addItem(gi);
						m_selectedList.ordina();
						m_selectedList.ordinaArticoliAcquistati();
						refreshSelectedToList();
						switchDisplayable(null, tabellaListaCorrente);
					}
					else if(m_bInserisciInCategoria)
					{
						if(m_selectedCategory.getItems().contains(gi)){
							Alert alert = new Alert("Attenzione!", "L'articolo è già presente.", null, AlertType.WARNING);
							nomeOggettoTextField.setString("");
							switchDisplayable(alert, getFormInserisciOggetto());
							return;							
						}
						else
						{
							m_selectedCategory.addItem(gi);
							m_selectedCategory.ordina();
							m_bInserisciInCategoria=false;//riporto al valore iniziale
							appendiArticoli(m_selectedCategory.getName());
							if(formInserisciOggetto.size()==1)
							{
								formInserisciOggetto.append(getQuantitàTextField());
								formInserisciOggetto.append(getUnitàChoiceGroup());
							}
							switchDisplayable(null, getListaScegliOggetto());
						}
					}
					else if(!m_bInserisciInCategoria)
					{
						m_selectedList.addItem(gi);
						m_selectedList.ordina();
						m_selectedList.ordinaArticoliAcquistati();
						refreshSelectedToList();
						switchDisplayable(null, tabellaListaCorrente);
					}
					
					setNomeArticolo("",true);
					quantitàTextField.setString("");
					unitàChoiceGroup.setSelectedIndex(0, true);
			}
			else if (command == helpCommand4)
			{
							switchDisplayable(null, getFormHelpNuovoOggetto());
			}
		}
		else if (displayable == tabellaListaCorrente)
		{
			if (command == aggiungiOggettoCommand)
			{
				switchDisplayable(null, getListaScegliCategoria());
				
				appendiCategorie();
				switchDisplayable(null, getListaScegliCategoria());
			}
			else if (command == cancelCommand2)
			{
				try
				{
					refreshSelectedFromList();
					m_manager.save();
				}				
				catch (Exception e)
				{
				}
				refreshList();
				switchDisplayable(null, getListOfLists());
			}
			else if (command == compraArticoloCommand)
			{
				int indiceRigaSelezionata = tabellaListaCorrente.getIndiceRigaSelezionata();
				if(indiceRigaSelezionata>-1)
				{
					articoloCorrente = tabellaListaCorrente.getRiga(indiceRigaSelezionata);
					if(articoloCorrente.getDescription().equals(""))
						return;
					
					articoloCorrente.setCollected(!articoloCorrente.isCollected());
					m_selectedList.addItem(articoloCorrente);
					m_selectedList.ordina();
					m_selectedList.ordinaArticoliAcquistati();
					refreshSelectedToList();
				}
			}
			else if (command == creaNuovoOggettoCommand)
			{
				inizializzaFormInserisciOggetto();
				switchDisplayable(null, getFormInserisciOggetto());
			}
			else if (command == eliminaOggettoCommand)
			{
				if(m_selectedList.size()>0)
				{
					int indiceRigaSelezionata = tabellaListaCorrente.getIndiceRigaSelezionata();
					GroceryItem articoloCorrente = tabellaListaCorrente.getRiga(indiceRigaSelezionata);
					m_selectedList.removeItem(articoloCorrente);
					refreshSelectedToList();
					switchDisplayable(null, tabellaListaCorrente);
				}
			}
			else if (command == helpCommand1)
			{
				switchDisplayable(null, getFormHelpListaCorrente());
			}
			else if (command == modificaArticoloCommand)
			{
				// se non c'e' nulla da modificare
				int indiceRigaSelezionata = tabellaListaCorrente.getIndiceRigaSelezionata();
				if(indiceRigaSelezionata>-1)
				{
					articoloCorrente = tabellaListaCorrente.getRiga(indiceRigaSelezionata);
					if(articoloCorrente.getDescription().equals(""))
						return;					
					
					m_bModificaArticolo=true;
					
					inizializzaFormInserisciOggetto();					
					switchDisplayable(null, getFormInserisciOggetto());
					setNomeArticolo(articoloCorrente.getDescription(),true);
					double quantità=articoloCorrente.getQuantità();
					if(quantità!=-1d)
						setQuantitàArticolo(Double.toString(quantità));
					setUnitàArticolo(articoloCorrente.getUnitàDiMisura());
					if(formInserisciOggetto!=null)
						formInserisciOggetto.setTitle("Modifica articolo");
				}			
			}
			else if (command == pensaPositivoCommand1)
			{
				switchDisplayable(null, getFormPensaPositivo());
				formPensaPositivo.deleteAll();
				formPensaPositivo.append(new StringItem("Pensa positivo...\r\nPensa Acmesoft!",""));
				copiaFrasiDaFile(5, formPensaPositivo, "/alvaVex/pensaPositivo.txt");				
				switchDisplayable(null, formPensaPositivo);
				// Indietro torna alla tabella, anche se il comando viene dal menu del telefono
				formPrecedente = tabellaListaCorrente;
			}
		}
		else if (displayable == formNuovaCategoria)
		{
			if (command == cancelCommand4)
			{
				switchDisplayable(null, getListaScegliCategoria());
				nomeNuovaCategoriaTextField.setString("");
			}
			else if (command == confermaNuovaCategoriaCommand)
			{
				if(nomeNuovaCategoriaTextField.getString().equals(""))
				{
					Alert alert = new Alert("Attenzione!", "Dai un nome alla categoria.", null, AlertType.WARNING);
					nomeNuovaCategoriaTextField.setString("");
					switchDisplayable(alert, getFormNuovaCategoria());
					
					return;
				}
				
				String nomeLista="Category_"+nomeNuovaCategoriaTextField.getString();				
				 if(m_manager.exists(nomeLista))
				 {
					Alert alert = new Alert("Attenzione!", "Esiste già una categoria con questo nome. \r\nUsane un altro.", null, AlertType.WARNING);
					nomeNuovaCategoriaTextField.setString("");
					switchDisplayable(alert, getFormNuovaCategoria());
					return;
				 }
				
				GroceryList gl = new GroceryList(nomeLista,null);
				m_manager.add(gl);
				
				appendiCategorie();
				switchDisplayable(null, getListaScegliCategoria());
				nomeNuovaCategoriaTextField.setString("");
			}
		}
		else if (displayable == formPensaPositivo)
		{
			if (command == backCommand10)
			{
				if(formPrecedente==tabellaListaCorrente)
					switchDisplayable(null, tabellaListaCorrente);
				else
					switchDisplayable(null, getListOfLists());
			}
		}
		else if (displayable == formPreparaLista)
		{
			if (command == backCommand1)
			{
				switchDisplayable(null, getListOfLists());
			}
			else if (command == confermaNomeListaCommand)
			{
				String nomeLista=nomeListaTextField.getString();
				nomeListaTextField.setString("");
				
				if(nomeLista.equals(""))
				{				
					Alert alert = new Alert("Attenzione!", "Dai un nome alla tua lista della spesa", null, AlertType.WARNING);
					nomeListaTextField.setString("");
					switchDisplayable(alert, getFormPreparaLista());
				}
				else
				{
					if(m_manager.exists(nomeLista))
					 {							
						Alert alert = new Alert("Attenzione!", "Esiste già una lista con questo nome. \r\nUsane un altro.", null, AlertType.WARNING);
						switchDisplayable(alert, getFormPreparaLista());
						
						return;
					 }

					GroceryList groceryList = new GroceryList(nomeLista,null);
					m_manager.add(groceryList);
					if (tabellaListaCorrente==null)
						getFormListaCorrente();
					
					switchDisplayable(null, tabellaListaCorrente);
					tabellaListaCorrente.setTitle(groceryList.getName());
					m_selectedList=groceryList;
					m_selectedList.ordina();
					refreshSelectedToList();
					switchDisplayable(null, tabellaListaCorrente);
				}
							
			}
		}
		else if (displayable == listOfLists)
		{
			if (command == List.SELECT_COMMAND)
			{
				listOfListsAction();
				
				if( listOfLists.size()>0)
				{
					String nomeLista = listOfLists.getString(listOfLists.getSelectedIndex());			
								
					m_selectedList = m_manager.getList(nomeLista);
					if (formListaCorrente==null)
						formListaCorrente=getFormListaCorrente();
					
					m_selectedList.ordina();
					m_selectedList.ordinaArticoliAcquistati();
					refreshSelectedToList();		
					switchDisplayable(null, tabellaListaCorrente);
				}				
			}
			else if (command == duplicaListaCommand1)
			{
				 if( listOfLists.size()>0)
				{
					String nomeLista = listOfLists.getString(listOfLists.getSelectedIndex());				
					m_selectedList = m_manager.getList(nomeLista);

					switchDisplayable(null, getFormDuplicaLista());
				}
				else
				{
					Alert alert = new Alert("Attenzione!", "Nessuna lista per la spesa disponibile.\r\nCreane una nuova.", null, AlertType.WARNING);
					switchDisplayable(alert, getListOfLists());
					return;
				}
			}
			else if (command == eliminaListaCommand1)
			{
				 if( listOfLists.size()>0)
				{
					String nomeLista = listOfLists.getString(listOfLists.getSelectedIndex());				
					GroceryList groceryList = m_manager.getList(nomeLista);

					m_manager.delete(groceryList);
					refreshList();
					
					switchDisplayable(null, getListOfLists());
				}
				else
				{
					Alert alert = new Alert("Attenzione!", "Nessuna lista per la spesa disponibile.\r\nCreane una nuova.", null, AlertType.WARNING);
					switchDisplayable(alert, getListOfLists());
					return;
				}
			}
			else if (command == exitCommand3)
			{
				try
				{
					m_manager.save();
					m_settings.save(true);
				}				
				catch (Exception e)
				{
				}

				exitMIDlet();
			}
			else if (command == helpCommand6)
			{
				switchDisplayable(null, getFormAiuto());
			}
			else if (command == infoCommand2)
			{
				Displayable disp = Display.getDisplay(this).getCurrent();
				MyCanvas canvasTmp=new MyCanvas(disp, this);
				
				Display.getDisplay(this).setCurrent(canvasTmp);
			}
			else if (command == nuovaListaCommand)
			{
				switchDisplayable(null, getFormPreparaLista());
			}
			else if (command == okCommand)
			{
				if( listOfLists.size()>0)
				{
					String nomeLista = listOfLists.getString(listOfLists.getSelectedIndex());					
					m_selectedList = m_manager.getList(nomeLista);
					if (formListaCorrente==null)
						formListaCorrente=getFormListaCorrente();
					
					m_selectedList.ordina();
					m_selectedList.ordinaArticoliAcquistati();
					refreshSelectedToList();		
					switchDisplayable(null, tabellaListaCorrente);
				}
				else
				{
					Alert alert = new Alert("Attenzione!", "Nessuna lista per la spesa disponibile.\r\nCreane una nuova.", null, AlertType.WARNING);
					switchDisplayable(alert, getListOfLists());
					return;
				}
			}
			else if (command == pensaPositivoCommand)
			{
				switchDisplayable(null, getFormPensaPositivo());
				
				formPensaPositivo.deleteAll();
				formPensaPositivo.append(new StringItem("Pensa positivo...\r\nPensa Acmesoft!",""));
				copiaFrasiDaFile(5, formPensaPositivo, "/alvaVex/pensaPositivo.txt");				
				switchDisplayable(null, formPensaPositivo);
			}
		}
		else if (displayable == listaScegliCategoria)
		{
			if (command == List.SELECT_COMMAND)
			{
				listaScegliCategoriaAction();
				if( listaScegliCategoria.size()>0)
				{
					String nomeCategoriaSel=listaScegliCategoria.getString(listaScegliCategoria.getSelectedIndex());
					String nomeCategoria="Category_"+nomeCategoriaSel;
					m_selectedCategory = m_manager.getList(nomeCategoria);
					
					switchDisplayable(null, getListaScegliOggetto());
					appendiArticoli(nomeCategoria);
					switchDisplayable(null, getListaScegliOggetto());
				}
			}
			else if (command == cancelCommand3)
			{
				switchDisplayable(null, tabellaListaCorrente);
			}
			else if (command == confermaCategoriaCommand)
			{
				String nomeCategoriaSel=listaScegliCategoria.getString(listaScegliCategoria.getSelectedIndex());
				String nomeCategoria="Category_"+nomeCategoriaSel;
				m_selectedCategory = m_manager.getList(nomeCategoria);
				
				switchDisplayable(null, getListaScegliOggetto());
				appendiArticoli(nomeCategoria);
				switchDisplayable(null, getListaScegliOggetto());
			}
			else if (command == helpCommand2)
			{
				switchDisplayable(null, getFormHelpScegliCategoria());
			}
			else if (command == nuovaCategoriaCommand1)
			{
				switchDisplayable(null, getFormNuovaCategoria());
			}
		}
		else if (displayable == listaScegliOggetto)
		{
			if (command == List.SELECT_COMMAND)
			{
				listaScegliOggettoAction();
				if( listaScegliOggetto.size()>0)
				{
					String nomeOggetto = listaScegliOggetto.getString(listaScegliOggetto.getSelectedIndex());
					GroceryItem gi = m_selectedCategory.getItem(nomeOggetto);
					setNomeArticolo(gi.getDescription(),false);
					setUnitàArticolo(gi.getUnitàDiMisura());
					switchDisplayable(null, getFormInserisciOggetto());
				}
			}
			else if (command == aggiungiOggettoInCategoriaCommand)
			{
				//richiedo di creare nuovo articolo
				m_bInserisciInCategoria=true;
				switchDisplayable(null, getFormInserisciOggetto());
				nomeOggettoTextField.setString("");
				
				inizializzaFormInserisciOggetto();
				//rimuovo quantità e unità: l'articolo va nella categoria
				if(formInserisciOggetto.size()>2)
				{ 
					formInserisciOggetto.delete(2);
					formInserisciOggetto.delete(1);
				}
			}
			else if (command == cancelCommand6)
			{
				switchDisplayable(null, getListaScegliCategoria());
			}
			else if (command == confermaSceltaOggettoCommand1)
			{
				if( listaScegliOggetto.size()==0)
				{
					Alert alert = new Alert("Attenzione!", "La categoria è vuota.\r\nCrea un articolo e poi inseriscilo nella tua lista.", null, AlertType.WARNING);
					switchDisplayable(alert, getListaScegliOggetto());
					return;
				}	
				
				String nomeOggetto = listaScegliOggetto.getString(listaScegliOggetto.getSelectedIndex());
				
				switchDisplayable(null, getFormInserisciOggetto());

				setNomeArticolo(nomeOggetto,false);
			}
			else if (command == helpCommand8)
			{
				switchDisplayable(null, getFormHelpScegliOggetto());
			}
		}
	}

	/**
	 * Called by a system to indicated that a command has been invoked on a particular item.
	 * @param command the Command that ws invoked
	 * @param item the Item where the command was invoked
	 */
	public void commandAction(Command command, Item item)
	{
		String label = command.getLabel();
		if ("CREA".equals(label))
		{
			switchDisplayable(null, getFormPreparaLista());
		}
		else if ("APRI".equals(label))
		{
			refreshList();
			switchDisplayable(null, getListOfLists());
		}
		else if ("DUPLICA".equals(label))
		{
			switchDisplayable(null, getFormListaCorrente());
		}
		else if ("ELIMINA".equals(label))
		{
			switchDisplayable(null, getFormListaCorrente());
		}
	}

	/**
	 * Returns an initiliazed instance of exitCommand component.
	 * @return the initialized component instance
	 */
	public Command getExitCommand()
	{
		if (exitCommand == null)
		{
			exitCommand = new Command("Exit", Command.EXIT, 0);
		}
		return exitCommand;
	}

	/**
	 * Returns an initiliazed instance of helpCommand component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand()
	{
		if (helpCommand == null)
		{
			helpCommand = new Command("Help", Command.HELP, 0);
		}
		return helpCommand;
	}

	/**
	 * Returns an initiliazed instance of infoCommand component.
	 * @return the initialized component instance
	 */
	public Command getInfoCommand()
	{
		if (infoCommand == null)
		{
			infoCommand = new Command("Aiuto", Command.ITEM, 0);
		}
		return infoCommand;
	}

	/**
	 * Returns an initiliazed instance of backCommand component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand()
	{
		if (backCommand == null)
		{
			backCommand = new Command("Indietro", Command.BACK, 0);
		}
		return backCommand;
	}

	/**
	 * Returns an initiliazed instance of confermaCommand component.
	 * @return the initialized component instance
	 */
	public Command getConfermaCommand()
	{
		if (confermaCommand == null)
		{
			confermaCommand = new Command("Item", Command.ITEM, 0);
		}
		return confermaCommand;
	}

	/**
	 * Returns an initiliazed instance of helpScegliListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getHelpScegliListaCommand()
	{
		if (helpScegliListaCommand == null)
		{
			helpScegliListaCommand = new Command("Help", Command.HELP, 0);
		}
		return helpScegliListaCommand;
	}

	/**
	 * Returns an initiliazed instance of cancelCommand component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand()
	{
		if (cancelCommand == null)
		{
			cancelCommand = new Command("Cancel", Command.CANCEL, 0);
		}
		return cancelCommand;
	}

	/**
	 * Returns an initiliazed instance of cancelCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand1()
	{
		if (cancelCommand1 == null)
		{
			cancelCommand1 = new Command("Cancel", Command.CANCEL, 0);
		}
		return cancelCommand1;
	}

	/**
	 * Returns an initiliazed instance of helpPreparaListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getHelpPreparaListaCommand()
	{
		if (helpPreparaListaCommand == null)
		{
			helpPreparaListaCommand = new Command("Aiuto", Command.HELP, 0);
		}
		return helpPreparaListaCommand;
	}

	/**
	 * Returns an initiliazed instance of confermaNomeListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getConfermaNomeListaCommand()
	{
		if (confermaNomeListaCommand == null)
		{
			confermaNomeListaCommand = new Command("Conferma", Command.ITEM, 0);
		}
		return confermaNomeListaCommand;
	}

	/**
	 * Returns an initiliazed instance of creaListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getCreaListaCommand()
	{
		if (creaListaCommand == null)
		{
			creaListaCommand = new Command("Crea", Command.ITEM, 0);
		}
		return creaListaCommand;
	}

	/**
	 * Returns an initiliazed instance of apriListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getApriListaCommand()
	{
		if (apriListaCommand == null)
		{
			apriListaCommand = new Command("Apri", Command.ITEM, 0);
		}
		return apriListaCommand;
	}

	/**
	 * Returns an initiliazed instance of duplicaListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getDuplicaListaCommand()
	{
		if (duplicaListaCommand == null)
		{
			duplicaListaCommand = new Command("Duplica", Command.ITEM, 0);
		}
		return duplicaListaCommand;
	}

	/**
	 * Returns an initiliazed instance of eliminaListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getEliminaListaCommand()
	{
		if (eliminaListaCommand == null)
		{
			eliminaListaCommand = new Command("Elimina", Command.ITEM, 0);
		}
		return eliminaListaCommand;
	}

	/**
	 * Returns an initiliazed instance of backCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand1()
	{
		if (backCommand1 == null)
		{
			backCommand1 = new Command("Annulla", Command.BACK, 0);
		}
		return backCommand1;
	}

	/**
	 * Returns an initiliazed instance of itemCommand component.
	 * @return the initialized component instance
	 */
	public Command getItemCommand()
	{
		if (itemCommand == null)
		{
			itemCommand = new Command("Item", Command.ITEM, 0);
		}
		return itemCommand;
	}

	/**
	 * Returns an initiliazed instance of formListaCorrente component.
	 * @return the initialized component instance
	 */
	public Form getFormListaCorrente()
	{
		if (formListaCorrente == null)
		{
			formListaCorrente = new Form("Lista corrente", new Item[] { });
			formListaCorrente.addCommand(getCancelCommand2());
			formListaCorrente.addCommand(getHelpCommand1());
			formListaCorrente.addCommand(getAggiungiOggettoCommand());
			formListaCorrente.addCommand(getCreaNuovoOggettoCommand());
			formListaCorrente.addCommand(getEliminaOggettoCommand());
			formListaCorrente.addCommand(getCompraArticoloCommand());
			formListaCorrente.addCommand(getModificaArticoloCommand());
			formListaCorrente.addCommand(getPensaPositivoCommand1());
			formListaCorrente.setCommandListener(this);
		}
		
		tabellaListaCorrente = new Table(this, formPrecedente, "");
		tabellaListaCorrente.addCommand(getCompraArticoloCommand());
		tabellaListaCorrente.addCommand(getCancelCommand2());
		tabellaListaCorrente.addCommand(getHelpCommand1());
		tabellaListaCorrente.addCommand(getCreaNuovoOggettoCommand());
		tabellaListaCorrente.addCommand(getAggiungiOggettoCommand());
		tabellaListaCorrente.addCommand(getEliminaOggettoCommand());
		tabellaListaCorrente.addCommand(getModificaArticoloCommand());
		tabellaListaCorrente.addCommand(getPensaPositivoCommand1());
		tabellaListaCorrente.setCommandListener(this);
		
		// inizializza
		inizializzaTabella();
		return formListaCorrente;
	}

	/**
	 * Returns an initiliazed instance of formHelpListaCorrente component.
	 * @return the initialized component instance
	 */
	public Form getFormHelpListaCorrente()
	{
		if (formHelpListaCorrente == null)
		{
			formHelpListaCorrente = new Form("Aiuto", new Item[] { getStringItem(), getStringItem1(), getStringItem10(), getStringItem3(), getStringItem11(), getStringItem2() });
			formHelpListaCorrente.addCommand(getBackCommand3());
			formHelpListaCorrente.setCommandListener(this);
		}
		return formHelpListaCorrente;
	}

	/**
	 * Returns an initiliazed instance of cancelCommand2 component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand2()
	{
		if (cancelCommand2 == null)
		{
			cancelCommand2 = new Command("Chiudi", Command.CANCEL, 0);
		}
		return cancelCommand2;
	}

	/**
	 * Returns an initiliazed instance of helpCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand1()
	{
		if (helpCommand1 == null)
		{
			helpCommand1 = new Command("Aiuto", Command.HELP, 0);
		}
		return helpCommand1;
	}

	/**
	 * Returns an initiliazed instance of aggiungiOggettoCommand component.
	 * @return the initialized component instance
	 */
	public Command getAggiungiOggettoCommand()
	{
		if (aggiungiOggettoCommand == null)
		{
			aggiungiOggettoCommand = new Command("Scegli da elenco", Command.ITEM, 0);
		}
		return aggiungiOggettoCommand;
	}

	/**
	 * Returns an initiliazed instance of creaNuovoOggettoCommand component.
	 * @return the initialized component instance
	 */
	public Command getCreaNuovoOggettoCommand()
	{
		if (creaNuovoOggettoCommand == null)
		{
			creaNuovoOggettoCommand = new Command("Nuovo", Command.ITEM, 0);
		}
		return creaNuovoOggettoCommand;
	}

	/**
	 * Returns an initiliazed instance of eliminaOggettoCommand component.
	 * @return the initialized component instance
	 */
	public Command getEliminaOggettoCommand()
	{
		if (eliminaOggettoCommand == null)
		{
			eliminaOggettoCommand = new Command("Elimina", Command.ITEM, 0);
		}
		return eliminaOggettoCommand;
	}

	public Command getModificaOggettoCommand()
	{
		if (modificaOggettoCommand == null)
		{
			modificaOggettoCommand = new Command("Modifica", Command.ITEM, 0);
		}
		return modificaOggettoCommand;
	}

	/**
	 * Returns an initiliazed instance of backCommand2 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand2()
	{
		if (backCommand2 == null)
		{
			backCommand2 = new Command("Indietro", Command.BACK, 0);
		}
		return backCommand2;
	}

	/**
	 * Returns an initiliazed instance of backCommand3 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand3()
	{
		if (backCommand3 == null)
		{
			backCommand3 = new Command("Indietro", Command.BACK, 0);		
		}
		return backCommand3;
	}

	/**
	 * Returns an initiliazed instance of formHelpScegliCategoria component.
	 * @return the initialized component instance
	 */
	public Form getFormHelpScegliCategoria()
	{
		if (formHelpScegliCategoria == null)
		{
			formHelpScegliCategoria = new Form("Aiuto", new Item[] { getStringItem12(), getStringItem13(), getStringItem14() });
			formHelpScegliCategoria.addCommand(getBackCommand4());
			formHelpScegliCategoria.setCommandListener(this);
		}
		return formHelpScegliCategoria;
	}

	/**
	 * Returns an initiliazed instance of formNuovaCategoria component.
	 * @return the initialized component instance
	 */
	public Form getFormNuovaCategoria()
	{
		if (formNuovaCategoria == null)
		{
			formNuovaCategoria = new Form("Nuova categoria", new Item[] { getNomeNuovaCategoriaTextField() });
			formNuovaCategoria.addCommand(getCancelCommand4());
			formNuovaCategoria.addCommand(getConfermaNuovaCategoriaCommand());
			formNuovaCategoria.setCommandListener(this);
		}
		return formNuovaCategoria;
	}

	/**
	 * Returns an initiliazed instance of nomeNuovaCategoriaTextField component.
	 * @return the initialized component instance
	 */
	public TextField getNomeNuovaCategoriaTextField()
	{
		if (nomeNuovaCategoriaTextField == null)
		{
			nomeNuovaCategoriaTextField = new TextField("Nome categoria", null, 32, TextField.ANY);
		}
		return nomeNuovaCategoriaTextField;
	}

	/**
	 * Returns an initiliazed instance of cancelCommand3 component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand3()
	{
		if (cancelCommand3 == null)
		{
			cancelCommand3 = new Command("Annulla", Command.CANCEL, 0);
		}
		return cancelCommand3;
	}

	/**
	 * Returns an initiliazed instance of helpCommand2 component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand2()
	{
		if (helpCommand2 == null)
		{
			helpCommand2 = new Command("Aiuto", Command.HELP, 0);
		}
		return helpCommand2;
	}

	/**
	 * Returns an initiliazed instance of confermaCategoriaCommand component.
	 * @return the initialized component instance
	 */
	public Command getConfermaCategoriaCommand()
	{
		if (confermaCategoriaCommand == null)
		{
			confermaCategoriaCommand = new Command("Apri", Command.ITEM, 0);
		}
		return confermaCategoriaCommand;
	}

	/**
	 * Returns an initiliazed instance of nuovaCategoriaCommand component.
	 * @return the initialized component instance
	 */
	public Command getNuovaCategoriaCommand()
	{
		if (nuovaCategoriaCommand == null)
		{
			nuovaCategoriaCommand = new Command("Nuova Categoria", Command.ITEM, 0);
		}
		return nuovaCategoriaCommand;
	}

	/**
	 * Returns an initiliazed instance of backCommand4 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand4()
	{
		if (backCommand4 == null)
		{
			backCommand4 = new Command("Indietro", Command.BACK, 0);
		}
		return backCommand4;
	}

	/**
	 * Returns an initiliazed instance of cancelCommand4 component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand4()
	{
		if (cancelCommand4 == null)
		{
			cancelCommand4 = new Command("Annulla", Command.CANCEL, 0);
		}
		return cancelCommand4;
	}

	/**
	 * Returns an initiliazed instance of helpCommand3 component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand3()
	{
		if (helpCommand3 == null)
		{
			helpCommand3 = new Command("Aiuto", Command.HELP, 0);
		}
		return helpCommand3;
	}

	/**
	 * Returns an initiliazed instance of confermaNuovaCategoriaCommand component.
	 * @return the initialized component instance
	 */
	public Command getConfermaNuovaCategoriaCommand()
	{
		if (confermaNuovaCategoriaCommand == null)
		{
			confermaNuovaCategoriaCommand = new Command("Conferma", Command.ITEM, 0);
		}
		return confermaNuovaCategoriaCommand;
	}

	/**
	 * Returns an initiliazed instance of formHelpNuovaCategoria component.
	 * @return the initialized component instance
	 */
	public Form getFormHelpNuovaCategoria()
	{
		if (formHelpNuovaCategoria == null)
		{
			formHelpNuovaCategoria = new Form("Aiuto");
			formHelpNuovaCategoria.addCommand(getBackCommand5());
			formHelpNuovaCategoria.setCommandListener(this);
		}
		return formHelpNuovaCategoria;
	}

	/**
	 * Returns an initiliazed instance of formHelpNuovoOggetto component.
	 * @return the initialized component instance
	 */
	public Form getFormHelpNuovoOggetto()
	{
		if (formHelpNuovoOggetto == null)
		{
			formHelpNuovoOggetto = new Form("Aiuto", new Item[] { getStringItem18(), getStringItem19(), getStringItem20(), getStringItem21() });
			formHelpNuovoOggetto.addCommand(getBackCommand7());
			formHelpNuovoOggetto.setCommandListener(this);
		}
		return formHelpNuovoOggetto;
	}

	/**
	 * Returns an initiliazed instance of formHelpScegliOggetto component.
	 * @return the initialized component instance
	 */
	public Form getFormHelpScegliOggetto()
	{
		if (formHelpScegliOggetto == null)
		{
			formHelpScegliOggetto = new Form("Aiuto", new Item[] { getStringItem15(), getStringItem16(), getStringItem17() });
			formHelpScegliOggetto.addCommand(getBackCommand8());
			formHelpScegliOggetto.setCommandListener(this);
		}
		return formHelpScegliOggetto;
	}

	/**
	 * Returns an initiliazed instance of backCommand5 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand5()
	{
		if (backCommand5 == null)
		{
			backCommand5 = new Command("Back", Command.BACK, 0);
		}
		return backCommand5;
	}

	/**
	 * Returns an initiliazed instance of backCommand6 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand6()
	{
		if (backCommand6 == null)
		{
			backCommand6 = new Command("Back", Command.BACK, 0);
		}
		return backCommand6;
	}

	/**
	 * Returns an initiliazed instance of cancelCommand5 component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand5()
	{
		if (cancelCommand5 == null)
		{
			cancelCommand5 = new Command("Annulla", Command.CANCEL, 0);
		}
		return cancelCommand5;
	}

	/**
	 * Returns an initiliazed instance of helpCommand4 component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand4()
	{
		if (helpCommand4 == null)
		{
			helpCommand4 = new Command("Aiuto", Command.HELP, 0);
		}
		return helpCommand4;
	}

	/**
	 * Returns an initiliazed instance of confermaNuovoOggettoCommand component.
	 * @return the initialized component instance
	 */
	public Command getConfermaNuovoOggettoCommand()
	{
		if (confermaNuovoOggettoCommand == null)
		{
			confermaNuovoOggettoCommand = new Command("Conferma", Command.ITEM, 0);
		}
		return confermaNuovoOggettoCommand;
	}

	/**
	 * Returns an initiliazed instance of backCommand7 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand7()
	{
		if (backCommand7 == null)
		{
			backCommand7 = new Command("Indietro", Command.BACK, 0);
		}
		return backCommand7;
	}

	/**
	 * Returns an initiliazed instance of cancelCommand6 component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand6()
	{
		if (cancelCommand6 == null)
		{
			cancelCommand6 = new Command("Annulla", Command.CANCEL, 0);
		}
		return cancelCommand6;
	}

	/**
	 * Returns an initiliazed instance of exitCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getExitCommand1()
	{
		if (exitCommand1 == null)
		{
			exitCommand1 = new Command("Exit", Command.EXIT, 0);
		}
		return exitCommand1;
	}

	/**
	 * Returns an initiliazed instance of confermaSceltaOggettoCommand component.
	 * @return the initialized component instance
	 */
	public Command getConfermaSceltaOggettoCommand()
	{
		if (confermaSceltaOggettoCommand == null)
		{
			confermaSceltaOggettoCommand = new Command("conferma", Command.ITEM, 0);
		}
		return confermaSceltaOggettoCommand;
	}

	/**
	 * Returns an initiliazed instance of confermaNuovoOggettoCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getConfermaNuovoOggettoCommand1()
	{
		if (confermaNuovoOggettoCommand1 == null)
		{
			confermaNuovoOggettoCommand1 = new Command("Nuovo oggetto", Command.ITEM, 0);
		}
		return confermaNuovoOggettoCommand1;
	}

	/**
	 * Returns an initiliazed instance of backCommand8 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand8()
	{
		if (backCommand8 == null)
		{
			backCommand8 = new Command("Indietro", Command.BACK, 0);
		}
		return backCommand8;
	}

	/**
	 * Returns an initiliazed instance of helpCommand5 component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand5()
	{
		if (helpCommand5 == null)
		{
			helpCommand5 = new Command("Aiuto", Command.HELP, 0);
		}
		return helpCommand5;
	}

	/**
	 * Returns an initiliazed instance of nomeListaTextField component.
	 * @return the initialized component instance
	 */
	public TextField getNomeListaTextField()
	{
		if (nomeListaTextField == null)
		{
			nomeListaTextField = new TextField("Nome della lista", null, 32, TextField.ANY);
		}
		return nomeListaTextField;
	}

	public void giaAttivata(){
		codiceLocale=m_settings.getStringProperty("codice", "");
		double EF_versione=-1;
		String EF_attivazione="0";
		
		//verifica se è la prima attivazione o se è un aggiornameno
		if(codiceLocale.equals(""))
		{	
			impostaCodiceLocale();
			impostaVersione();
		}
		else
		{
			String versioneSalvata=m_settings.getStringProperty("versione", "");
			if(!versioneSalvata.equals(""))
			{	
				EF_versione=Double.parseDouble(versioneSalvata);
				double versioneCorrente = Double.parseDouble(getAppProperty("MIDlet-Version"));
				if(versioneCorrente>EF_versione)
				{
					impostaCodiceLocale();
					impostaVersione();	
				}
			}
		}
		
		EF_attivazione=m_settings.getStringProperty("attivata", "");
		if(EF_attivazione.equals("1"))
		{
		   refreshList();
		   switchDisplayable(null, getListOfLists());
		}
		else
		{
		 	   switchDisplayable(null, getFormAttivazione());
		}
	}

	public void controllaCodice()
	{
		boolean bCodiceOk=false;
		String codiceInserito=codice.getString();
		//recupero codice:
		codiceLocale=m_settings.getStringProperty("codice", "");
		
		//calcolo codice locale con Hash
		hashLocale=MD5.toHex(new MD5(codiceLocale.getBytes()).doFinal());
		hashLocale=((hashLocale.substring(18,21)).concat(hashLocale.substring(8,12)));
		if(codiceInserito!=null && !codiceInserito.equals("") && hashLocale.equalsIgnoreCase(codiceInserito))
		{
			//scrivo nelle impostazioni
			bCodiceOk=true;
			m_settings.setStringProperty("attivata", "1");
		}
			
		if(bCodiceOk)
		{
		    refreshList();
		 	  	switchDisplayable(null, getListOfLists());
		}
		else
		{
			    switchDisplayable(null, getFormAttivazione());
			    formAttivazione.setTitle("Codice errato!");
			    codice=new TextField("Inserisci qui il tuo Codice di Attivazione", null, 32, TextField.ANY);
			    formAttivazione.delete(2);
			    formAttivazione.append(codice);
			    switchDisplayable(null, getFormAttivazione());
		}
	}

	/**
	 * Returns an initiliazed instance of formAttivazione component.
	 * @return the initialized component instance
	 */
	public Form getFormAttivazione()
	{
		if (formAttivazione == null)
		{
			formAttivazione = new Form("Attivazione dell'applicazione", new Item[] { getCodiceLocaleTextField(), getStringItem9(),getCodice() });
			formAttivazione.addCommand(getVerificaCodiceAttivazioneCommand());
			formAttivazione.addCommand(getExitCommand2());
			formAttivazione.setCommandListener(this);
		}
		return formAttivazione;
	}

	/**
	 * Returns an initiliazed instance of verificaCodiceAttivazioneCommand component.
	 * @return the initialized component instance
	 */
	public Command getVerificaCodiceAttivazioneCommand()
	{
		if (verificaCodiceAttivazioneCommand == null)
		{
			verificaCodiceAttivazioneCommand = new Command("Verifica", Command.OK, 0);
		}
		return verificaCodiceAttivazioneCommand;
	}

	/**
	 * Returns an initiliazed instance of exitCommand2 component.
	 * @return the initialized component instance
	 */
	public Command getExitCommand2()
	{
		if (exitCommand2 == null)
		{
			exitCommand2 = new Command("Esci", Command.EXIT, 0);
		}
		return exitCommand2;
	}

	/**
	 * Returns an initiliazed instance of codiceLocaleTextField component.
	 * @return the initialized component instance
	 */
	public TextField getCodiceLocaleTextField()
	{
		if (codiceLocaleTextField == null)
		{
			codiceLocaleTextField = new TextField("Il tuo codice identificativo (ID) è", null, 32, TextField.ANY);
			codiceLocale=m_settings.getStringProperty("codice", "");
			codiceLocaleTextField = new TextField("Il tuo codice identificativo (ID) è", codiceLocale, 32, TextField.ANY);
			codiceLocaleTextField.setConstraints(TextField.UNEDITABLE);
		}
		return codiceLocaleTextField;
	}

	/**
	 * Returns an initiliazed instance of stringItem9 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem9()
	{
		if (stringItem9 == null)
		{
			stringItem9 = new StringItem("", "Per eseguire Spesiamoci è necessario un Codice di Attivazione");
		}
		return stringItem9;
	}

	/**
	 * Returns an initiliazed instance of codice component.
	 * @return the initialized component instance
	 */
	public TextField getCodice()
	{
		if (codice == null)
		{
			this.codice = new TextField("Inserisci qui il tuo Codice di Attivazione", null, 32, TextField.ANY);
		}
		return codice;
	}

	/**
	 * Returns an initiliazed instance of listOfLists component.
	 * @return the initialized component instance
	 */
	public List getListOfLists()
	{
		if (listOfLists == null)
		{
			listOfLists = new List("Liste spesa salvate", Choice.IMPLICIT);
			listOfLists.addCommand(getOkCommand());
			listOfLists.addCommand(getHelpCommand6());
			listOfLists.addCommand(getNuovaListaCommand());
			listOfLists.addCommand(getDuplicaListaCommand1());
			listOfLists.addCommand(getEliminaListaCommand1());
			listOfLists.addCommand(getExitCommand3());
			listOfLists.addCommand(getInfoCommand2());
			listOfLists.addCommand(getPensaPositivoCommand());
			listOfLists.setCommandListener(this);
		}
		return listOfLists;
	}

	/**
	 * Performs an action assigned to the selected list element in the listOfLists component.
	 */
	public void listOfListsAction()
	{
		String tempReserved = getListOfLists().getString(getListOfLists().getSelectedIndex());
	}

	/**
	 * Returns an initiliazed instance of okCommand component.
	 * @return the initialized component instance
	 */
	public Command getOkCommand()
	{
		if (okCommand == null)
		{
			okCommand = new Command("Apri", Command.OK, 0);
		}
		return okCommand;
	}

	/**
	 * Returns an initiliazed instance of helpCommand6 component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand6()
	{
		if (helpCommand6 == null)
		{
			helpCommand6 = new Command("Aiuto", Command.HELP, 0);
		}
		return helpCommand6;
	}

	/**
	 * Returns an initiliazed instance of cancelCommand7 component.
	 * @return the initialized component instance
	 */
	public Command getCancelCommand7()
	{
		if (cancelCommand7 == null)
		{
			cancelCommand7 = new Command("Indietro", Command.CANCEL, 0);
		}
		return cancelCommand7;
	}

	/**
	 * Returns an initiliazed instance of formAiuto component.
	 * @return the initialized component instance
	 */
	public Form getFormAiuto()
	{
		if (formAiuto == null)
		{
			formAiuto = new Form("Aiuto", new Item[] { getStringItem4(), getStringItem6(), getStringItem5(), getStringItem7(), getStringItem8() });
			formAiuto.addCommand(getBackCommand());
			formAiuto.setCommandListener(this);
		}
		return formAiuto;
	}

	/**
	 * Returns an initiliazed instance of stringItem4 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem4()
	{
		if (stringItem4 == null)
		{
			stringItem4 = new StringItem("", "Questa schermata ti mostra le liste per la spesa che hai già salvato.Le operazioni che puoi eseguire sono:");
		}
		return stringItem4;
	}

	/**
	 * Returns an initiliazed instance of stringItem5 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem5()
	{
		if (stringItem5 == null)
		{
			stringItem5 = new StringItem("Crea nuova", "Crea una nuova lista per la spesa assegnandole un nome.");
		}
		return stringItem5;
	}

	/**
	 * Returns an initiliazed instance of stringItem6 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem6()
	{
		if (stringItem6 == null)
		{
			stringItem6 = new StringItem("Apri", "Apre la lista per la spesa selezionata.");
		}
		return stringItem6;
	}

	/**
	 * Returns an initiliazed instance of stringItem7 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem7()
	{
		if (stringItem7 == null)
		{
			stringItem7 = new StringItem("Duplica", "Crea una copia della lista della spesa selezionata.");
		}
		return stringItem7;
	}

	/**
	 * Returns an initiliazed instance of stringItem8 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem8()
	{
		if (stringItem8 == null)
		{
			stringItem8 = new StringItem("Elimina", "Elimina la lista per la spesa selezionata.");
		}
		return stringItem8;
	}

	/**
	 * Returns an initiliazed instance of formPreparaLista component.
	 * @return the initialized component instance
	 */
	public Form getFormPreparaLista()
	{
		if (formPreparaLista == null)
		{
			formPreparaLista = new Form("Prepara lista spesa", new Item[] { getNomeListaTextField() });
			formPreparaLista.addCommand(getConfermaNomeListaCommand());
			formPreparaLista.addCommand(getBackCommand1());
			formPreparaLista.setCommandListener(this);
		}
		return formPreparaLista;
	}

	/**
	 * Returns an initiliazed instance of formInserisciOggetto component.
	 * @return the initialized component instance
	 */
	public Form getFormInserisciOggetto()
	{
		if (formInserisciOggetto == null)
		{
			formInserisciOggetto = new Form("Nuovo articolo", new Item[] { getNomeOggettoTextField(), getQuantitàTextField(), getUnitàChoiceGroup() });
			formInserisciOggetto.addCommand(getCancelCommand5());
			formInserisciOggetto.addCommand(getHelpCommand4());
			formInserisciOggetto.addCommand(getConfermaNuovoOggettoCommand());
			formInserisciOggetto.setCommandListener(this);
		}
		return formInserisciOggetto;
	}

	/**
	 * Returns an initiliazed instance of nomeOggettoTextField component.
	 * @return the initialized component instance
	 */
	public TextField getNomeOggettoTextField()
	{
		if (nomeOggettoTextField == null)
		{
			nomeOggettoTextField = new TextField("Nome articolo", null, 24, TextField.ANY);
		}
		return nomeOggettoTextField;
	}

	/**
	 * Returns an initiliazed instance of quantitàTextField component.
	 * @return the initialized component instance
	 */
	public TextField getQuantitàTextField()
	{
		if (quantitàTextField == null)
		{
			quantitàTextField = new TextField("Quantità", null, 4, TextField.DECIMAL);
		}
		return quantitàTextField;
	}

	/**
	 * Returns an initiliazed instance of unitàChoiceGroup component.
	 * @return the initialized component instance
	 */
	public ChoiceGroup getUnitàChoiceGroup()
	{
		if (unitàChoiceGroup == null)
		{
			unitàChoiceGroup = new ChoiceGroup("Unità", Choice.EXCLUSIVE, new String[] { "Nessuna", "Pezzi", "Kg", "Litri" }, null);
		}
		return unitàChoiceGroup;
	}

	/**
	 * Returns an initiliazed instance of stringItem2 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem2()
	{
		if (stringItem2 == null)
		{
			stringItem2 = new StringItem("Modifica", "Modifica le caratteristiche dell'articolo selezionato.Puoi specificare le quantità da acquistare e un'eventuale unità di misura.");
		}
		return stringItem2;
	}

	/**
	 * Returns an initiliazed instance of stringItem3 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem3()
	{
		if (stringItem3 == null)
		{
			stringItem3 = new StringItem("Scegli da elenco", "Per selezionare un articolo da inserire nella tua lista per la spesa a partire da quelli presenti nelle categorie già memorizzate.");
		}
		return stringItem3;
	}

	/**
	 * Returns an initiliazed instance of stringItem component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem()
	{
		if (stringItem == null)
		{
			stringItem = new StringItem("Lista spesa corrente", "Hai davanti la tua lista per la spesa. Gli articoli che hai già acquistato sono barrati e si trovano in basso nella lista. Ecco le operazioni che puoi eseguire:");
		}
		return stringItem;
	}

	/**
	 * Returns an initiliazed instance of stringItem1 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem1()
	{
		if (stringItem1 == null)
		{
			stringItem1 = new StringItem("Compra", "Segna l'articolo corrente come acquistato, se non lo era già. L'articolo acquistato viene barrato e spostato in basso nella lista.Se l'articolo selezionato era già segnato come comprato, il tocco su \"Compra\" lo rende nuovamente disponibile.");
		}
		return stringItem1;
	}

	/**
	 * Returns an initiliazed instance of stringItem10 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem10()
	{
		if (stringItem10 == null)
		{
			stringItem10 = new StringItem("Nuovo", "Inserisce nella tua lista per la spesa un nuovo articolo,senza scegliere tra le categorie di prodotti disponibili.");
		}
		return stringItem10;
	}

	/**
	 * Returns an initiliazed instance of stringItem11 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem11()
	{
		if (stringItem11 == null)
		{
			stringItem11 = new StringItem("Elimina", "Elimina dalla tua lista per la spesa l'articolo selezionato.");
		}
		return stringItem11;
	}

	/**
	 * Returns an initiliazed instance of stringItem12 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem12()
	{
		if (stringItem12 == null)
		{
			stringItem12 = new StringItem("Elenco delle categorie di prodotti", "In questa schermata trovi un elenco di categorie di prodotti comuni.Scegli una categoria per accedere agli articoli che contiene.");
		}
		return stringItem12;
	}

	/**
	 * Returns an initiliazed instance of stringItem13 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem13()
	{
		if (stringItem13 == null)
		{
			stringItem13 = new StringItem("Apri", "Apre la categoria selezionata, mostrando gli articoli che contiene.");
		}
		return stringItem13;
	}

	/**
	 * Returns an initiliazed instance of stringItem14 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem14()
	{
		if (stringItem14 == null)
		{
			stringItem14 = new StringItem("Crea categoria", "Crea una nuova categoria per descrivere le tipologie di articoli che ti interessano.");
		}
		return stringItem14;
	}

	/**
	 * Returns an initiliazed instance of stringItem18 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem18()
	{
		if (stringItem18 == null)
		{
			stringItem18 = new StringItem("Descrizione di un articolo", "");
		}
		return stringItem18;
	}

	/**
	 * Returns an initiliazed instance of stringItem15 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem15()
	{
		if (stringItem15 == null)
		{
			stringItem15 = new StringItem("Scegli un articolo", "Questa schermata mostra gli articoli contenuti nella categoria di prodotti cha hai appena aperto.Scegline uno per inserirlo nella tua lista per la spesa.");
		}
		return stringItem15;
	}

	/**
	 * Returns an initiliazed instance of stringItem16 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem16()
	{
		if (stringItem16 == null)
		{
			stringItem16 = new StringItem("Metti in lista spesa", "Aggiunge l'articolo selezionato alla lista per la spesa corrente.");
		}
		return stringItem16;
	}

	/**
	 * Returns an initiliazed instance of stringItem17 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem17()
	{
		if (stringItem17 == null)
		{
			stringItem17 = new StringItem("Crea articolo", "Aggiunge un nuovo articolo alla categoria di prodotti che hai appena aperto.");
		}
		return stringItem17;
	}

	/**
	 * Returns an initiliazed instance of stringItem19 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem19()
	{
		if (stringItem19 == null)
		{
			stringItem19 = new StringItem("Nome articolo", "E' il nome dell'articolo da inserire nella lista per la spesa.E' possibile modificare il nome dell'articolo,eccetto quando lo si sta selezionando da una delle categorie predefinite.");
		}
		return stringItem19;
	}

	/**
	 * Returns an initiliazed instance of stringItem20 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem20()
	{
		if (stringItem20 == null)
		{
			stringItem20 = new StringItem("Quantità", "E' la quantità di prodotto che si intende acquistare.");
		}
		return stringItem20;
	}

	/**
	 * Returns an initiliazed instance of stringItem21 component.
	 * @return the initialized component instance
	 */
	public StringItem getStringItem21()
	{
		if (stringItem21 == null)
		{
			stringItem21 = new StringItem("Unità", "Permette di specificare un'unità di misura per l'articolo.");
		}
		return stringItem21;
	}

	/**
	 * Returns an initiliazed instance of infoCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getInfoCommand1()
	{
		if (infoCommand1 == null)
		{
			infoCommand1 = new Command("Info", Command.OK, 0);
		}
		return infoCommand1;
	}

	/**
	 * Returns an initiliazed instance of nuovaListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getNuovaListaCommand()
	{
		if (nuovaListaCommand == null)
		{
			nuovaListaCommand = new Command("Crea nuova", Command.ITEM, 0);
		}
		return nuovaListaCommand;
	}

	/**
	 * Returns an initiliazed instance of listaScegliCategoria component.
	 * @return the initialized component instance
	 */
	public List getListaScegliCategoria()
	{
		if (listaScegliCategoria == null)
		{
			listaScegliCategoria = new List("Scegli una categoria", Choice.IMPLICIT);
			listaScegliCategoria.addCommand(getCancelCommand3());
			listaScegliCategoria.addCommand(getHelpCommand2());
			listaScegliCategoria.addCommand(getConfermaCategoriaCommand());
			listaScegliCategoria.addCommand(getNuovaCategoriaCommand1());
			listaScegliCategoria.setCommandListener(this);
		}
		return listaScegliCategoria;
	}

	/**
	 * Performs an action assigned to the selected list element in the listaScegliCategoria component.
	 */
	public void listaScegliCategoriaAction()
	{
		String tempReserved = getListaScegliCategoria().getString(getListaScegliCategoria().getSelectedIndex());
	}

	/**
	 * Returns an initiliazed instance of nuovaCategoriaCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getNuovaCategoriaCommand1()
	{
		if (nuovaCategoriaCommand1 == null)
		{
			nuovaCategoriaCommand1 = new Command("Crea categoria", Command.ITEM, 0);
		}
		return nuovaCategoriaCommand1;
	}

	/**
	 * Returns an initiliazed instance of listaScegliOggetto component.
	 * @return the initialized component instance
	 */
	public List getListaScegliOggetto()
	{
		if (listaScegliOggetto == null)
		{
			listaScegliOggetto = new List("Scegli un articolo", Choice.IMPLICIT);
			listaScegliOggetto.addCommand(getCancelCommand6());
			listaScegliOggetto.addCommand(getConfermaSceltaOggettoCommand1());
			listaScegliOggetto.addCommand(getAggiungiOggettoInCategoriaCommand());
			listaScegliOggetto.addCommand(getHelpCommand8());
			listaScegliOggetto.setCommandListener(this);
		}
		return listaScegliOggetto;
	}

	/**
	 * Performs an action assigned to the selected list element in the listaScegliOggetto component.
	 */
	public void listaScegliOggettoAction()
	{
		String tempReserved = getListaScegliOggetto().getString(getListaScegliOggetto().getSelectedIndex());
	}

	/**
	 * Returns an initiliazed instance of confermaSceltaOggettoCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getConfermaSceltaOggettoCommand1()
	{
		if (confermaSceltaOggettoCommand1 == null)
		{
			confermaSceltaOggettoCommand1 = new Command("Metti in lista spesa", Command.ITEM, 0);
		}
		return confermaSceltaOggettoCommand1;
	}

	/**
	 * Returns an initiliazed instance of confermaNuovoArticoloCategoriaCommand component.
	 * @return the initialized component instance
	 */
	public Command getConfermaNuovoArticoloCategoriaCommand()
	{
		if (confermaNuovoArticoloCategoriaCommand == null)
		{
			confermaNuovoArticoloCategoriaCommand = new Command("Crea nuovo articolo", Command.ITEM, 0);
		}
		return confermaNuovoArticoloCategoriaCommand;
	}

	/**
	 * Returns an initiliazed instance of aggiungiOggettoInCategoriaCommand component.
	 * @return the initialized component instance
	 */
	public Command getAggiungiOggettoInCategoriaCommand()
	{
		if (aggiungiOggettoInCategoriaCommand == null)
		{
			aggiungiOggettoInCategoriaCommand = new Command("Crea articolo", Command.ITEM, 0);
		}
		return aggiungiOggettoInCategoriaCommand;
	}

	/**
	 * Returns an initiliazed instance of duplicaListaCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getDuplicaListaCommand1()
	{
		if (duplicaListaCommand1 == null)
		{
			duplicaListaCommand1 = new Command("Duplica", Command.ITEM, 0);
		}
		return duplicaListaCommand1;
	}

	/**
	 * Returns an initiliazed instance of eliminaListaCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getEliminaListaCommand1()
	{
		if (eliminaListaCommand1 == null)
		{
			eliminaListaCommand1 = new Command("Elimina", Command.ITEM, 0);
		}
		return eliminaListaCommand1;
	}

	/**
	 * Returns an initiliazed instance of formDuplicaLista component.
	 * @return the initialized component instance
	 */
	public Form getFormDuplicaLista()
	{
		if (formDuplicaLista == null)
		{
			formDuplicaLista = new Form("Duplica lista spesa", new Item[] { getDuplicaListaTextField() });
			formDuplicaLista.addCommand(getConfermaDuplicaListaCommand());
			formDuplicaLista.addCommand(getBackCommand9());
			formDuplicaLista.setCommandListener(this);
		}
		return formDuplicaLista;
	}

	/**
	 * Returns an initiliazed instance of confermaDuplicaListaCommand component.
	 * @return the initialized component instance
	 */
	public Command getConfermaDuplicaListaCommand()
	{
		if (confermaDuplicaListaCommand == null)
		{
			confermaDuplicaListaCommand = new Command("Conferma", Command.ITEM, 0);
		}
		return confermaDuplicaListaCommand;
	}

	/**
	 * Returns an initiliazed instance of backCommand9 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand9()
	{
		if (backCommand9 == null)
		{
			backCommand9 = new Command("Indietro", Command.BACK, 0);
		}
		return backCommand9;
	}

	/**
	 * Returns an initiliazed instance of helpCommand7 component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand7()
	{
		if (helpCommand7 == null)
		{
			helpCommand7 = new Command("Aiuto", Command.HELP, 0);
		}
		return helpCommand7;
	}

	/**
	 * Returns an initiliazed instance of duplicaListaTextField component.
	 * @return the initialized component instance
	 */
	public TextField getDuplicaListaTextField()
	{
		if (duplicaListaTextField == null)
		{
			duplicaListaTextField = new TextField("Nome nuova lista ", null, 32, TextField.ANY);
		}
		return duplicaListaTextField;
	}

	/**
	 * Returns an initiliazed instance of exitCommand3 component.
	 * @return the initialized component instance
	 */
	public Command getExitCommand3()
	{
		if (exitCommand3 == null)
		{
			exitCommand3 = new Command("Esci", Command.EXIT, 0);
		}
		return exitCommand3;
	}

	/**
	 * Returns an initiliazed instance of compraArticoloCommand component.
	 * @return the initialized component instance
	 */
	public Command getCompraArticoloCommand()
	{
		if (compraArticoloCommand == null)
		{
			compraArticoloCommand = new Command("Compra", Command.ITEM, 0);
		}
		return compraArticoloCommand;
	}

	/**
	 * Returns an initiliazed instance of compraCommand component.
	 * @return the initialized component instance
	 */
	public Command getCompraCommand()
	{
		if (compraCommand == null)
		{
			compraCommand = new Command("Compra", Command.ITEM, 0);
		}
		return compraCommand;
	}

	/**
	 * Returns an initiliazed instance of modificaArticoloCommand component.
	 * @return the initialized component instance
	 */
	public Command getModificaArticoloCommand()
	{
		if (modificaArticoloCommand == null)
		{
			modificaArticoloCommand = new Command("Modifica", Command.ITEM, 0);
		}
		return modificaArticoloCommand;
	}

	/**
	 * Returns an initiliazed instance of infoCommand2 component.
	 * @return the initialized component instance
	 */
	public Command getInfoCommand2()
	{
		if (infoCommand2 == null)
		{
			infoCommand2 = new Command("Info", Command.ITEM, 0);
		}
		return infoCommand2;
	}

	/**
	 * Returns an initiliazed instance of pensaPositivoCommand component.
	 * @return the initialized component instance
	 */
	public Command getPensaPositivoCommand()
	{
		if (pensaPositivoCommand == null)
		{
			pensaPositivoCommand = new Command("Pensa positivo", Command.ITEM, 0);
		}
		return pensaPositivoCommand;
	}

	/**
	 * Returns an initiliazed instance of backCommand10 component.
	 * @return the initialized component instance
	 */
	public Command getBackCommand10()
	{
		if (backCommand10 == null)
		{
			backCommand10 = new Command("Indietro", Command.BACK, 0);
		}
		return backCommand10;
	}

	/**
	 * Returns an initiliazed instance of helpCommand8 component.
	 * @return the initialized component instance
	 */
	public Command getHelpCommand8()
	{
		if (helpCommand8 == null)
		{
			helpCommand8 = new Command("Aiuto", Command.HELP, 0);
		}
		return helpCommand8;
	}

	/**
	 * Returns an initiliazed instance of pensaPositivoCommand1 component.
	 * @return the initialized component instance
	 */
	public Command getPensaPositivoCommand1()
	{
		if (pensaPositivoCommand1 == null)
		{
			pensaPositivoCommand1 = new Command("Pensa positivo", Command.ITEM, 0);
		}
		return pensaPositivoCommand1;
	}

	/**
	 * Returns an initiliazed instance of formPensaPositivo component.
	 * @return the initialized component instance
	 */
	public Form getFormPensaPositivo()
	{
		if (formPensaPositivo == null)
		{
			formPensaPositivo = new Form("Pensa positivo", new Item[] { });
			formPensaPositivo.addCommand(getBackCommand10());
			formPensaPositivo.setCommandListener(this);
		}
		return formPensaPositivo;
	}

	/**
	 * Returns an initiliazed instance of image1 component.
	 * @return the initialized component instance
	 */
	public Image getImage1()
	{
		if (image1 == null)
		{
			try {
				image1 = Image.createImage("/alvaVex/logo.png");
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return image1;
	}

	/**
	 * Returns a display instance.
	 * @return the display instance.
	 */
	public Display getDisplay()
	{
		return Display.getDisplay(this);
	}

	/**
	 * Exits MIDlet.
	 */
	public void exitMIDlet()
	{
		switchDisplayable (null, null);
		destroyApp(true);
		notifyDestroyed();
	}

	/**
	 * Called by cldc library immediately after the MIDlet is constructed.
	 */
	public void startApp()
	{
		if (midletPaused)
		{
			resumeMIDlet();
		}
		else
		{
			initialize();
			startMIDlet();
		}
		midletPaused = false;
	}

	/**
	 * Called by cldc library immediately after the MIDlet has paused.
	 */
	public void pauseApp()
	{
		midletPaused = true;
	}

	/**
	 * Called by cldc library immediately before the MIDlet is destroyed.
	 */
	public void destroyApp(boolean unconditional)
	{
	}

    private void scriviRecord(byte[] rmsData, int index){
    	try
        {
    		rs = RecordStore.openRecordStore("settings",true);
    		if (rs != null)
    		{
    			if(rs.getNumRecords()<index)
    				rs.addRecord(rmsData, 0, rmsData.length);
    			else
    				rs.setRecord(index, rmsData, 0, rmsData.length);
    			rs.closeRecordStore();
    		}
    	 }
    	 catch(Exception e)
    	 {
    		 System.out.println("Eccezione in scriviRecord "+index);
       		 e.printStackTrace();
    	 }
    }
    
    private void eliminaTuttiRecord(){
       	try{
           	    RecordStore.deleteRecordStore("alvaVex");
                rs = RecordStore.openRecordStore("my_rms",true);
        	}
        	 catch(Exception e)
        	 {
        		 System.out.println("Eccezione in eliminaTuttiRecord() ");
           		 e.printStackTrace();
        	 }
       }
    
    private String leggiRecord(int index){
    	String result=null;
    	
        try
        { 
             rs = RecordStore.openRecordStore("settings",true);
             if(rs != null && rs.getNumRecords()>=index) 
            {
            	result = new String(rs.getRecord(index));
            }
             rs.closeRecordStore();
             return result;
        }
        catch(RecordStoreException rse)
        {
        	rse.printStackTrace();
        	System.out.println("Eccezione in leggiRecord "+index);
            return null;
        }
        catch(Exception rse)
        {
        	rse.printStackTrace();
        	System.out.println("Eccezione in leggiRecord "+index);
            return null;
        }
    }
    
    private void impostaCodiceLocale()
    {
    	m_settings.setStringProperty("attivata", "0");
    	
    	// codice locale: ultime 8 cifre dell'ora corrente in millisecondi
    	this.codiceLocale = (new Long(new Date().getTime())).toString(); 
    	this.codiceLocale = this.codiceLocale.substring(this.codiceLocale.length()-8, this.codiceLocale.length());
    	
    	byte[] text;
    	MD5 m;
    	text = this.codiceLocale.getBytes();
    	m=new MD5(text);
    	hashLocale=MD5.toHex(m.doFinal());
    	hashLocale=(hashLocale.substring(18,21)).concat(hashLocale.substring(8,12));
    	m_settings.setStringProperty("codice", this.codiceLocale);
    }
    
    public void appendiCategorie()
    {
    	listaScegliCategoria.deleteAll();
    	GroceryList groceryList;
    	Vector tutteLeListe = m_manager.getAll();
    	String nomeLista="";
    	SortVector sortedCategories = new SortVector(new GroceryList("",null));
    	for (int i = 0; i < tutteLeListe.size(); i++)
    	{
			sortedCategories.addElement(tutteLeListe.elementAt(i));
    	}
    	// ordinamento delle liste
    	sortedCategories.sort();
    	for (int i = 0; i < tutteLeListe.size(); i++)
    	{
			groceryList = (GroceryList)sortedCategories.elementAt(i);
			nomeLista=groceryList.getName();
			if(nomeLista.indexOf("Category_")!=-1)
			{
				nomeLista=(nomeLista.substring(9,groceryList.getName().length()));
				listaScegliCategoria.append(nomeLista, null);
			}
    	}
    }
    
    public void appendiArticoli(String nomeLista)
    {
    	listaScegliOggetto.deleteAll();
    	GroceryList categoria=m_manager.getList(nomeLista);
    	categoria.ordina();
    	GroceryItem gi;
    	Vector v=categoria.getItems();
    	for(int i=0;i<v.size();i++)
    	{
    		gi=categoria.getItemAt(i);
    		listaScegliOggetto.append(gi.getDescription(), null);
    	}
    }
    
    public void setNomeArticolo(String nomeOggetto,boolean isEditable)
    {
    	if(nomeOggettoTextField==null)
    		getNomeOggettoTextField();
    	nomeOggettoTextField.setString(nomeOggetto);
    	if(!isEditable)
			nomeOggettoTextField.setConstraints(TextField.UNEDITABLE);
		else
			nomeOggettoTextField.setConstraints(TextField.ANY);
    }
    public void setQuantitàArticolo(String quantità)
    {
    	if(quantità.length()>4){
    		quantitàTextField.setString(Integer.toString((int)Double.parseDouble(quantità)));
    	}
    	else
    		quantitàTextField.setString(quantità);
    }
    public void setUnitàArticolo(String unità)
    {
    	getUnitàChoiceGroup();
		if(unità.equals("Pz"))
			unitàChoiceGroup.setSelectedIndex(1, true);
		else if(unità.equals("Kg"))
			unitàChoiceGroup.setSelectedIndex(2, true);
		else if(unità.equals("Lt"))
			unitàChoiceGroup.setSelectedIndex(3, true);
		else
			unitàChoiceGroup.setSelectedIndex(0, true);    	
    }
    
    public void keyPressed(int keyCode)
    {
         switch (keyCode) 
         {
         }
     }
    
     public void inizializzaTabella()
     {
    	 // inizializza tabella
     	TableCell[] primaRiga=new TableCell[4];
     	primaRiga[0]=new TableCell(TableCell.CellType.BOOLEAN,"0",true);
     	primaRiga[1]=new TableCell(TableCell.CellType.STRING,"",true);
     	primaRiga[2]=new TableCell(TableCell.CellType.NUMBER,"",true);
     	primaRiga[3]=new TableCell(TableCell.CellType.ITEM,"",true);
     	
     	int[] column_sizes={0,screenWidth-25-45,45,25};
     	
     	TableCell[][] dati=new TableCell[1][4];
     	for(int k=0;k<4;k++)
   			dati[0][k]=primaRiga[k];
     	String[] col_labels={"","Articolo","Q.tà","Uni"};
     	tabellaListaCorrente.setData(column_sizes,col_labels,dati);
     	
     	// metti dimensione x per colonna
     	int[] dimColonna={0,7,5,3};
     	tabellaListaCorrente.impostaLarghezzaColonnePx(dimColonna,1,8);
     }
    
     public void impostaVersione()
     {
    	 String versione = getAppProperty("MIDlet-Version");
    	 m_settings.setStringProperty("versione", versione);
     }
     
     public GroceryList getListaSpesaCorrente()
     {
    	 return m_selectedList;
     }
     
     public void copiaFrasiDaFile(int numeroFrasi,Form f, String nomeFile)
     {
    	 Vector vFrasi=new Vector();
    	 int nFrasi=0;
    	 try
    	 {
    		 InputStream is = getClass().getResourceAsStream(nomeFile);

    		 // recupera caratteri da input e scrive nella stringa
    		 StringBuffer sb = new StringBuffer();
    		 byte[] data = new byte[1];
    		 String contenuto="";
    		 while(is.read(data)!=-1)
    		 {
    			 if(data[0]!='\n' && data[0]!='\r')
    				 sb.append(new String(data));
    			 if(data[0]=='\n')
    			 {
    				 contenuto=sb.toString();
    				 sb.delete(0,sb.length());
    				if(contenuto.length()>0)
    				{
    					vFrasi.addElement(contenuto);
    					nFrasi++;
    				}
    			 }
    		 }
    		 is.close();
    	 }
    	 catch(IOException e)
    	 {
    		 e.printStackTrace();
    	 }
    	 Random generator = new Random();
         generator.setSeed(System.currentTimeMillis());
         int inizio = generator.nextInt(nFrasi);
    	 for(int i=0;i<numeroFrasi && i<vFrasi.size();i++)
    	 {
    		String s = (String)vFrasi.elementAt((inizio+i)%nFrasi);
    		f.append(new StringItem("", s));
    		f.append(new StringItem("\r\n ", ""));
    	 }
     }
     
     void inizializzaFormInserisciOggetto(){
     	if(formInserisciOggetto!=null)
    	{
     		// inizializza
     		formInserisciOggetto.deleteAll();
			formInserisciOggetto.append(getNomeOggettoTextField());
			formInserisciOggetto.append(getQuantitàTextField());
			formInserisciOggetto.append(getUnitàChoiceGroup());
    		formInserisciOggetto.setTitle("Nuovo articolo");
   		}
     }
}
